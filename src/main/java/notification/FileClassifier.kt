/*
 * Turns a notification source into a throttled pop-up: run() looks up the source's limits and
 * texts, checks and updates per-source daily counts in SharedPreferences, then posts one
 * notification carrying a tap intent and a full-screen intent. Shortcut constants have no source
 * and return at once.
 */
package notification

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationManagerCompat
import app.constants.StringDecoder
import com.filecleansmart.clearup.R
import com.selteno.file3.ActivityLauncher
import com.selteno.file3.App
import com.selteno.file3.gsonbean_uv.NotificationChildBean_uv
import com.selteno.file3.gsonbean_uv.Timer_uv
import com.selteno.file3.notification_uv.NFFullActivity_uv
import com.selteno.file3.receiver_uv.MReceiver_uv
import java.util.TimeZone

/** The source of a notification: the foreground shortcuts, unlock, screen on, the timer and an uninstall. */
enum class FileClassifier {
    IMAGE, VIDEO, AUDIO, DOCUMENT, ON_RECEIVE, ON_ENABLE, TIMER, UNINSTALL;

    /** This source's limits and texts; the shortcuts have none. */
    private fun source(): Pair<Timer_uv, List<NotificationChildBean_uv>>? {
        val limits = App.instance.appConfig
        val texts = App.instance.notificationConfig
        return when (this) {
            ON_RECEIVE -> limits.unlock_uv to texts.unlock_uv
            ON_ENABLE -> limits.charging_uv to texts.char_uv
            TIMER -> limits.timer_uv to texts.timing_uv
            UNINSTALL -> limits.uninstall_uv to texts.uninstall_uv
            else -> null
        }
    }

    /** Shows this source's pop-up when the screen is on and its Timer_uv (per day, minutes apart) allows. */
    fun run() {
        val (timer, beans) = source() ?: return
        if (!MReceiver_uv.isEnabled()) return
        val app = App.instance
        val prefs = app.getSharedPreferences("notification_counts", Context.MODE_PRIVATE)
        val now = System.currentTimeMillis()
        // Local day number: the zone offset is added before dividing, so the count rolls over at
        // local midnight; at UTC+8, 23:00 UTC already counts as the next day.
        val day = (now + TimeZone.getDefault().getOffset(now)) / 86_400_000L
        val count = if (prefs.getLong(name + "_day", -1) == day) prefs.getInt(name + "_count", 0) else 0
        // With count_uv 3 and intervalTime_uv 30, a fourth call in one day, or a call 10 minutes
        // after the last one, posts nothing.
        if (count >= timer.count_uv || now - prefs.getLong(name + "_last", 0) < timer.intervalTime_uv * 60_000L) return
        // The slot is taken before the notification is built, so a failure further down still
        // counts against the day's limit.
        prefs.edit().putLong(name + "_day", day).putInt(name + "_count", count + 1).putLong(name + "_last", now).apply()

        // random() throws on an empty list, so each source needs at least one text bean.
        val bean = beans.random()
        val flags = PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        val full = Intent(app, NFFullActivity_uv::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .putExtra(StringDecoder.decode("", ""), this)
            .putExtra(StringDecoder.decode("", ""), bean)
        val content = ActivityLauncher.create(bean.type)!!.createIntent(this)
        val notification = app.notificationBuilder
            .setSmallIcon(R.mipmap.logo)
            .setContentTitle(bean.btn)
            .setContentText(bean.content.random())
            .setAutoCancel(true)
            .setContentIntent(PendingIntent.getActivity(app, 100 + ordinal, content, flags))
            .setFullScreenIntent(PendingIntent.getActivity(app, 100 + ordinal, full, flags), true)
            .build()
        // The id 300 + ordinal is fixed per source, so a new TIMER pop-up replaces its earlier one
        // under id 306.
        NotificationManagerCompat.from(app).notify(300 + ordinal, notification)
    }
}
