/*
 * Foreground service that shows an ongoing notification with a custom layout whose four buttons
 * open ActivityLauncher actions. startIfEnabled starts it only when notifications are allowed and
 * AdGate is enabled, and sets isRunning when it does; onDestroy clears the flag.
 */
package com.selteno.file3

import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.IBinder
import android.util.Log
import android.widget.RemoteViews
import androidx.core.app.NotificationManagerCompat
import app.constants.StringDecoder
import app.util.AdGate
import com.filecleansmart.clearup.R

class ForegroundService_uv : Service() {
    /**
     * Binding is not supported; clients can only start the service.
     */
    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()

        val notificationView = RemoteViews(App.instance.packageName, R.layout.notification_forbackground_uv)
        notificationView.setOnClickPendingIntent(R.id.btn_music_uv,
            ActivityLauncher.musicAction.buildPendingIntent())
        notificationView.setOnClickPendingIntent(R.id.btn_video_uv,
            ActivityLauncher.videoAction.buildPendingIntent())
        notificationView.setOnClickPendingIntent(R.id.btn_img_uv,
            ActivityLauncher.imageAction.buildPendingIntent())
        notificationView.setOnClickPendingIntent(R.id.btn_download_uv,
            ActivityLauncher.downloadAction.buildPendingIntent())

        val builder = App.instance.notificationBuilder
            .setContent(notificationView)
            .setOngoing(true)
            .setWhen(System.currentTimeMillis())
            .setContentTitle(resources.getString(R.string.app_name))
            .setCategory(StringDecoder.decode("", ""))

            .setContentText(resources.getString(R.string.app_name))
            .setSmallIcon(R.mipmap.logo)

        val notification = builder.build()
        // On Android O and later, a service started with startForegroundService must call
        // startForeground soon or the system stops it, so this happens in onCreate; 203 is the
        // notification id.
        startForeground(203, notification)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Passing true also removes the notification.
        stopForeground(true)
        isRunning = false
    }
    companion object {
        var isRunning = false
        fun startIfEnabled() {
            val notificationManagerCompat = NotificationManagerCompat.from(App.instance)
            val notificationsEnable = notificationManagerCompat.areNotificationsEnabled()
            if (notificationsEnable && AdGate.isEnabled()) {
                isRunning = true
                // startForegroundService exists only from Android O, so older versions use
                // startService.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    App.instance.startForegroundService(Intent(App.instance, ForegroundService_uv::class.java))
                } else {
                    App.instance.startService(Intent(App.instance, ForegroundService_uv::class.java))
                }
            }
        }

    }


    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Log.d(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
        // START_STICKY asks the system to recreate the service after it is killed, and the intent
        // may then be null, which is why the parameter is nullable.
        return START_STICKY
    }
}
