/*
 * Robolectric tests of ForegroundService_uv and the ways it gets started. With the notification
 * permission granted, MainActivity starts the service, whose ongoing notification has four buttons
 * that open EmptyActivity_uv with different actions. EmptyActivity_uv passes the action on to the
 * splash, which then opens the matching list. Without the permission, MainActivity opens
 * PermissionActivity_uv in mode 2, and a grant there starts the service.
 */
package com.selteno.file3.notify

import android.app.Notification
import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import app.constants.StringDecoder
import com.filecleansmart.clearup.R
import com.selteno.file3.ActivityLauncher
import com.selteno.file3.ForegroundService_uv
import com.selteno.file3.activity_uv.EmptyActivity_uv
import com.selteno.file3.activity_uv.FileListActivity_uv
import com.selteno.file3.activity_uv.LunchActivity_uv
import com.selteno.file3.activity_uv.MainActivity
import com.selteno.file3.activity_uv.PermissionActivity_uv
import com.selteno.file3.nextStarted
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ForegroundTest {
    private val app = RuntimeEnvironment.getApplication()
    private val key = StringDecoder.decode("", "")

    @Before
    fun notRunning() {
        // Each test starts with the service marked as not running, the state in which MainActivity
        // starts it.
        ForegroundService_uv.isRunning = false
    }

    // MainActivity is resumed but not laid out: laying out its pager resumes Fragment2_uv, which stops on a hidden service name.

    /** MainActivity starts the service; each button opens EmptyActivity_uv with its shortcut, which reaches the splash and the feature. */
    @Test
    fun mainStartsServiceWhoseButtonsOpenTheirFeature() {
        // Granting the permission before MainActivity opens makes it start the service at once
        // instead of asking.
        shadowOf(app).grantPermissions("")
        Robolectric.buildActivity(MainActivity::class.java).create().start().resume()
        val start = shadowOf(app).nextStartedService
        assertEquals(ForegroundService_uv::class.java.name, start.component!!.className)
        // Building the service from the captured intent and calling create() posts its foreground
        // notification.
        val service = Robolectric.buildService(ForegroundService_uv::class.java, start).create().get()
        val shown = shadowOf(service).lastForegroundNotification
        assertTrue(shown.flags and Notification.FLAG_ONGOING_EVENT != 0)

        // Drains earlier activity starts, so each tap's start is read alone.
        while (shadowOf(app).nextStartedActivity != null) Unit
        // Inflates the notification's RemoteViews so the buttons can be clicked.
        val buttons = shown.contentView.apply(app, FrameLayout(app))
        val taps = listOf(R.id.btn_music_uv, R.id.btn_video_uv, R.id.btn_img_uv, R.id.btn_download_uv).map {
            buttons.findViewById<View>(it).performClick()
            shadowOf(app).nextStartedActivity
        }
        assertEquals(List(4) { EmptyActivity_uv::class.java.name }, taps.map { it.component!!.className })
        assertEquals(listOf(ActivityLauncher.musicAction, ActivityLauncher.videoAction, ActivityLauncher.imageAction,
            ActivityLauncher.downloadAction), taps.map { it.getSerializableExtra(key) })

        // The launcher fills the one "" slot the source should have: EmptyActivity_uv forwards it, then its cast throws.
        val empty = Robolectric.buildActivity(EmptyActivity_uv::class.java, taps[0])
        // The splash is started before create() throws, so it can still be read from the queue.
        assertThrows(ClassCastException::class.java) { empty.create() }
        val splash = shadowOf(app).nextStartedActivity
        assertEquals(LunchActivity_uv::class.java.name, splash.component!!.className)
        val lunch = Robolectric.buildActivity(LunchActivity_uv::class.java, splash).setup().get()
        // Waits up to 30000 for the splash to start its next screen. The music shortcut arrives at
        // the file list with int extra 2.
        val music = nextStarted(lunch, 30000)!!
        assertEquals(FileListActivity_uv::class.java.name, music.component!!.className)
        assertEquals(2, music.getIntExtra(key, 0))
    }

    /** Without the notification permission MainActivity asks through PermissionActivity_uv mode 2; a grant starts the service. */
    @Test
    fun permissionModeTwoStartsServiceOnGrant() {
        val main = Robolectric.buildActivity(MainActivity::class.java).create().start().resume().get()
        assertNull(shadowOf(app).nextStartedService)
        val ask = shadowOf(main).nextStartedActivity
        assertEquals(PermissionActivity_uv::class.java.name, ask.component!!.className)
        // The default of 1 would be read if the extra were missing, so 2 shows mode 2 was sent.
        assertEquals(2, ask.getIntExtra(key, 1))

        shadowOf(app).grantPermissions("")
        val permission = Robolectric.buildActivity(PermissionActivity_uv::class.java, ask).setup().get()
        // Running the main looper lets the screen check the grant, start the service and finish.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(ForegroundService_uv::class.java.name, shadowOf(app).nextStartedService.component!!.className)
        assertTrue(permission.isFinishing)
    }
}
