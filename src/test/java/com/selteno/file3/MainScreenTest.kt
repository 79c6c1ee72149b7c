/*
 * Walks the main screen in one test: the notification prompt on first resume, the settings button,
 * no repeat prompt after coming back, and the two actions that are expected to throw.
 */
package com.selteno.file3

import com.filecleansmart.clearup.R
import com.selteno.file3.activity_uv.MainActivity
import com.selteno.file3.activity_uv.PermissionActivity_uv
import com.selteno.file3.activity_uv.SettingActivity_uv
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    @Test
    fun mainScreenAsksForNotificationsOpensSettingsAndStopsAtItsHiddenValues() {
        // Created, started and resumed but not made visible, so the pager is not laid out until
        // controller.visible() below.
        val controller = Robolectric.buildActivity(MainActivity::class.java).create().start().resume()
        val main = controller.get()
        // on resume, notifications not allowed (the hidden permission "" is not granted): PermissionActivity_uv mode 2
        val ask = shadowOf(main).nextStartedActivity
        assertEquals(PermissionActivity_uv::class.java.name, ask.component!!.className)
        // The default 1 differs from the expected 2, so the assert also proves the extra was put.
        assertEquals(2, ask.getIntExtra("", 1))

        main.findViewById<android.view.View>(R.id.btnSetting).performClick()
        // nextStartedActivity removes each intent it returns, so this reads the settings start,
        // not the earlier prompt.
        assertEquals(SettingActivity_uv::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        // back on the main screen after the permission screen: it does not ask again
        controller.pause().resume()
        // Null means the second resume queued no new start at all.
        assertNull(shadowOf(main).nextStartedActivity)

        // the tab switch recolours its text with the hidden colour "", which Color.parseColor cannot read
        assertThrows(StringIndexOutOfBoundsException::class.java) { main.binding.btn2.performClick() }
        // laying the pager out builds the tools tab, which asks for the ActivityManager under a hidden name and gets none
        assertThrows(NullPointerException::class.java) { controller.visible() }
    }
}
