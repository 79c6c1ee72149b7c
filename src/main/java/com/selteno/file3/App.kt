/*
 * The Application that publishes itself as App.instance and reads its JSON configs from assets on
 * first use. At creation it sets up activity tracking, runtime receivers for screen and
 * package-removal broadcasts, a high-importance notification channel, and the notification timer.
 * Other code reaches the configs and the context through instance, so that code works only after
 * onCreate has run.
 */
package com.selteno.file3

import android.app.Application
import android.content.Intent
import android.content.IntentFilter
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.filecleansmart.clearup.R
import com.google.gson.Gson
import com.selteno.file3.gsonbean_uv.Ad_Bean_uv
import com.selteno.file3.gsonbean_uv.AppConfigBean_uv
import com.selteno.file3.gsonbean_uv.NotificationBean_uv
import com.selteno.file3.receiver_uv.MReceiver_uv
import com.selteno.file3.receiver_uv.NotificationTimerUtil_uv
import com.selteno.file3.receiver_uv.UninstallReceiver_uv
import util.ActivityTracker

class App : Application() {

    companion object {
        /**
         * Set in onCreate; reading it earlier throws UninitializedPropertyAccessException.
         */
        lateinit var instance: App
        private const val CHANNEL_ID = "file_clean"
    }

    /**
     * Each config is opened, parsed by Gson and cached on first access; a missing asset or bad
     * JSON throws at that first read.
     */
    val adConfig by lazy { readConfig("ad_config.json", Ad_Bean_uv::class.java) }
    val appConfig by lazy { readConfig("app_config.json", AppConfigBean_uv::class.java) }
    val notificationConfig by lazy { readConfig("notification_config.json", NotificationBean_uv::class.java) }

    /** A fresh builder on the app's channel. */
    val notificationBuilder: NotificationCompat.Builder
        get() = NotificationCompat.Builder(this, CHANNEL_ID)

    /**
     * use closes the reader even when parsing throws.
     */
    private fun <T> readConfig(name: String, cls: Class<T>): T =
        assets.open(name).reader().use { Gson().fromJson(it, cls) }

    override fun onCreate() {
        super.onCreate()
        // Assigned before anything else, so code reached from the steps below can already use
        // App.instance.
        instance = this
        registerActivityLifecycleCallbacks(ActivityTracker.instance)

        val screen = IntentFilter(Intent.ACTION_USER_PRESENT).apply {
            addAction(Intent.ACTION_SCREEN_ON)
            addAction(Intent.ACTION_SCREEN_OFF)
        }
        // Screen on and off broadcasts reach only receivers registered at run time, which is why
        // these are registered here and not in the manifest.
        ContextCompat.registerReceiver(this, MReceiver_uv(), screen, ContextCompat.RECEIVER_EXPORTED)
        // PACKAGE_REMOVED carries a package URI, so the filter matches only with this data scheme.
        val removed = IntentFilter(Intent.ACTION_PACKAGE_REMOVED).apply { addDataScheme("package") }
        ContextCompat.registerReceiver(this, UninstallReceiver_uv(), removed, ContextCompat.RECEIVER_EXPORTED)

        // Created before the timer starts, so notifications built with CHANNEL_ID have a channel;
        // re-creating an existing channel leaves its importance unchanged.
        NotificationManagerCompat.from(this).createNotificationChannel(
            NotificationChannelCompat.Builder(CHANNEL_ID, NotificationManagerCompat.IMPORTANCE_HIGH)
                .setName(getString(R.string.app_name)).build()
        )
        NotificationTimerUtil_uv.instance.startTimer()
    }
}
