/*
 * Reads the referrer from the private install_referrer preferences, giving an empty string when
 * nothing is stored.
 */
package app.util

import android.content.Context
import com.selteno.file3.App

/** The install referrer kept in SharedPreferences ("" when none is stored). */
object InstallReferrerHelper {
    const val PREFS = "install_referrer"
    const val KEY = "referrer"

    /**
     * The elvis guard turns a stored null into an empty string, so callers such as AdGate can call
     * isNotEmpty directly.
     */
    fun getStoredReferrer(): String =
        App.instance.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY, "") ?: ""
}
