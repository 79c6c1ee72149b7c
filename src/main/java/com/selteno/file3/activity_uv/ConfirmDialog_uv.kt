/*
 * Confirms before a running clean stops. The dialog shows at once; onStop runs only on Stop, and
 * Continue just dismisses because its listener is null.
 */
package com.selteno.file3.activity_uv

import android.app.Activity
import android.app.AlertDialog

// Asks before a running clean is stopped.
class ConfirmDialog_uv(private val activity: Activity) {
    fun showWarnForCleanOptCancel(onStop: () -> Unit) {
        AlertDialog.Builder(activity)
            .setMessage("Stop cleaning?")
            .setNegativeButton("Continue", null)
            .setPositiveButton("Stop") { _, _ -> onStop() }
            .show()
    }
}
