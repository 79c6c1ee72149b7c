/*
 * Shows short toasts on the application context, so the toast holds no reference to an activity.
 */
package app.util

import android.widget.Toast
import com.selteno.file3.App

object ToastHelper {
    /**
     * Toast needs a Looper thread, so call this from the main thread.
     */
    fun show(text: String) {
        Toast.makeText(App.instance, text, Toast.LENGTH_SHORT).show()
    }
}
