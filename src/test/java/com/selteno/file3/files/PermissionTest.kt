/*
 * Robolectric tests of PermissionActivity_uv's three outcomes for a storage request. In each run
 * the screen opens, its explanation dialog is confirmed, and a permission result is fed back. A
 * denial while a rationale should be shown ends with a toast and closes the screen. A denial
 * without a rationale opens a dialog that leads to the app's details settings. A grant closes the
 * screen with no toast.
 */
package com.selteno.file3.files

import android.app.Activity
import android.content.Intent
import android.provider.Settings
import com.selteno.file3.activity_uv.PermissionActivity_uv
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PermissionTest {
    /** Opens the screen as MainAdapter.checkPermissions does (mode 1), accepts the explanation dialog, answers the request. */
    private fun ask(rationale: Boolean, grant: Boolean): PermissionActivity_uv {
        val screen = Robolectric.buildActivity(PermissionActivity_uv::class.java, Intent(app, PermissionActivity_uv::class.java)).setup().get()
        // Set before the dialog is confirmed, because confirming sends the request and the answer
        // is read afterwards.
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(hidden, rationale)
        confirmLatestDialog()
        assertFalse(screen.isFinishing)
        // Robolectric records the permission request as an activity started for a result.
        val request = shadowOf(screen).nextStartedActivityForResult
        if (grant) grantStorage()
        // 0 and −1 are the standard granted and denied result codes.
        val answer = Intent(request.intent).putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", intArrayOf(if (grant) 0 else -1))
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, answer)
        ShadowLooper.idleMainLooper()
        return screen
    }

    @Test
    fun storageRequestRoutes() {
        val denied = ask(rationale = true, grant = false)
        assertTrue(denied.isFinishing)
        // The toast counted here is the only one shown in the whole test.
        assertEquals(hidden, ShadowToast.getTextOfLatestToast())

        val forever = ask(rationale = false, grant = false)
        assertFalse(forever.isFinishing)
        // Confirms the dialog that points to settings.
        confirmLatestDialog()
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(forever).nextStartedActivity.action)
        assertTrue(forever.isFinishing)

        val granted = ask(rationale = false, grant = true)
        assertTrue(granted.isFinishing)
        // The toast count stays at 1, so the grant showed no toast.
        assertEquals(1, ShadowToast.shownToastCount())
    }
}
