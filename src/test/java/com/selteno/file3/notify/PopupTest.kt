package com.selteno.file3.notify

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import android.widget.TextView
import app.constants.StringDecoder
import com.filecleansmart.clearup.R
import com.selteno.file3.ActivityLauncher
import com.selteno.file3.App
import com.selteno.file3.activity_uv.EmptyActivity_uv
import com.selteno.file3.notification_uv.NFFullActivity_uv
import com.selteno.file3.receiver_uv.MReceiver_uv
import com.selteno.file3.receiver_uv.UninstallReceiver_uv
import notification.FileClassifier
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.selteno.file3.runUntil

@RunWith(RobolectricTestRunner::class)
class PopupTest {
    private val app = RuntimeEnvironment.getApplication()
    private val system = app.getSystemService(NotificationManager::class.java)
    private val manager = shadowOf(system)
    private val texts = App.instance.notificationConfig

    private fun shown(source: FileClassifier): Notification? = manager.getNotification(300 + source.ordinal)


    /** The system's broadcasts reach the App's receivers but match no hidden action; the timer's pop-up opens NFFullActivity_uv. */
    @Test
    fun broadcastsMatchNothingAndTheTimerShowsItsPopup() {
        val filters = shadowOf(app).registeredReceivers.associate { it.broadcastReceiver.javaClass as Class<*> to it.intentFilter }
        assertTrue(filters[MReceiver_uv::class.java]!!.let { it.hasAction(Intent.ACTION_USER_PRESENT) &&
            it.hasAction(Intent.ACTION_SCREEN_ON) && it.hasAction(Intent.ACTION_SCREEN_OFF) })
        assertTrue(filters[UninstallReceiver_uv::class.java]!!.hasAction(Intent.ACTION_PACKAGE_REMOVED))

        app.sendBroadcast(Intent(Intent.ACTION_USER_PRESENT))
        app.sendBroadcast(Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:some.app")))
        app.sendBroadcast(Intent(Intent.ACTION_SCREEN_OFF))
        assertFalse(runUntil(1500) { manager.size() > 0 })
        assertTrue(MReceiver_uv.isEnabled())

        // NotificationTimerUtil_uv, started by the App, runs the timer source every 30.33 s; screen off did not stop it.
        assertTrue(runUntil(40_000) { shown(FileClassifier.TIMER) != null })
        val popup = shown(FileClassifier.TIMER)!!
        val bean = texts.timing_uv.single { it.btn == popup.extras.getString(Notification.EXTRA_TITLE) &&
            popup.extras.getString(Notification.EXTRA_TEXT) in it.content }
        val open = shadowOf(popup.contentIntent).savedIntent
        assertEquals(EmptyActivity_uv::class.java.name, open.component!!.className)
        assertEquals(ActivityLauncher.create(bean.type), open.getSerializableExtra(StringDecoder.decode("", "")))

        // The source and the text share the one "" extra: reading the source casts the text, and the pop-up closes blank.
        // (created only: its button's endless pulse would keep a shown window's frames running)
        val full = Robolectric.buildActivity(NFFullActivity_uv::class.java, shadowOf(popup.fullScreenIntent).savedIntent).create().get()
        assertEquals(bean, full.intent.getSerializableExtra(StringDecoder.decode("", "")))
        assertEquals("", full.findViewById<TextView>(R.id.btn_uv).text.toString())
        assertTrue(full.isFinishing)
    }

    /** Timer_uv: one pop-up per interval (1 min shipped), at most count_uv a day, counted afresh the next day; shortcuts show none. */
    @Test
    fun countAndIntervalLimits() {
        val timer = App.instance.appConfig.timer_uv
        fun posts(source: FileClassifier = FileClassifier.TIMER): Boolean {
            system.cancelAll(); source.run(); return shown(source) != null
        }
        assertTrue(posts())
        assertFalse(posts())
        timer.intervalTime_uv = 0
        assertEquals(List(timer.count_uv - 1) { true } + false, List(timer.count_uv) { posts() })
        app.getSharedPreferences("notification_counts", 0).edit().putLong("TIMER_day", 0).commit()
        assertTrue(posts())
        assertFalse(posts(FileClassifier.IMAGE))
    }

    /** An action equal to the hidden "" takes MReceiver_uv's first branch (unlock) and UninstallReceiver_uv's branch:
     *  each shows its own source's text a second later; the screen-off branch is never reached, so pop-ups stay on. */
    @Test
    fun hiddenActionReachesUnlockAndUninstallPopups() {
        val action = Intent(StringDecoder.decode("", ""))
        MReceiver_uv().onReceive(app, action)
        UninstallReceiver_uv().onReceive(app, action)
        assertTrue(runUntil(5000) { shown(FileClassifier.ON_RECEIVE) != null && shown(FileClassifier.UNINSTALL) != null })
        for ((source, beans) in listOf(FileClassifier.ON_RECEIVE to texts.unlock_uv, FileClassifier.UNINSTALL to texts.uninstall_uv)) {
            val text = shown(source)!!.extras.getString(Notification.EXTRA_TEXT)
            assertNotNull(beans.singleOrNull { text in it.content })
        }
        assertTrue(MReceiver_uv.isEnabled())
    }
}
