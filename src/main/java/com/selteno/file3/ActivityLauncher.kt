/*
 * Enumerates the app's features and turns each one into the Intent for its own screen, a launcher
 * icon, and a PendingIntent that enters the app through EmptyActivity_uv. create maps the type
 * strings from the notification config onto the four cleaning entries; HOME and the media entries
 * cannot come from it. The DIRECT_ entries reuse the screens and icons of AUDIO, VIDEOS, PICTURES
 * and DOWNLOADS, and the companion gives them media names.
 */
package com.selteno.file3

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import app.constants.StringDecoder
import com.filecleansmart.clearup.R
import com.selteno.file3.activity_uv.AcceleratorActivity_uv
import com.selteno.file3.activity_uv.BatteryActivity_uv
import com.selteno.file3.activity_uv.CleanActivity_uv
import com.selteno.file3.activity_uv.EmptyActivity_uv
import com.selteno.file3.activity_uv.FileCleanActivity_uv
import com.selteno.file3.activity_uv.FileListActivity_uv
import com.selteno.file3.activity_uv.ImageListActivity_uv
import com.selteno.file3.activity_uv.MainActivity
import notification.FileClassifier

/** A feature a card, a result shortcut or a notification opens. */
enum class ActivityLauncher {
    /**
     * Order matters: each entry's ordinal is its PendingIntent request code, so reordering entries
     * changes which pending intent each one updates.
     */
    HOME, PICTURES, DOCUMENTS, AUDIO, DOWNLOADS, VIDEOS, FILE_CLEAN, TEMP_CLEAN, PROCESS, BATTERY,
    DIRECT_FIRST, DIRECT_SECOND, DIRECT_THIRD, DIRECT_FOURTH;

    companion object {
        /**
         * These are aliases, not new entries: musicAction is DIRECT_FIRST, which opens the same
         * list as AUDIO.
         */
        val musicAction = DIRECT_FIRST
        val videoAction = DIRECT_SECOND
        val imageAction = DIRECT_THIRD
        val downloadAction = DIRECT_FOURTH

        /** Maps a notification text's type_uv (notification_config.json). */
        fun create(type: String): ActivityLauncher? = when (type) {
            "file_clean" -> FILE_CLEAN
            "temp_clean" -> TEMP_CLEAN
            "process" -> PROCESS
            "battery" -> BATTERY
            else -> null
        }
    }

    /** The feature's own screen. */
    fun createIntent(context: Context): Intent = when (this) {
        // Both when expressions are exhaustive, so adding an entry requires a branch here and in
        // getIconRes or the build fails.
        HOME -> Intent(context, MainActivity::class.java)
        // ImageListActivity_uv takes a boolean extra: false for pictures, true for videos.
        PICTURES, DIRECT_THIRD -> Intent(context, ImageListActivity_uv::class.java).putExtra(StringDecoder.decode("", ""), false)
        VIDEOS, DIRECT_SECOND -> Intent(context, ImageListActivity_uv::class.java).putExtra(StringDecoder.decode("", ""), true)
        // FileListActivity_uv takes an Int extra: 1 for documents, 2 for audio, 3 for downloads.
        DOCUMENTS -> Intent(context, FileListActivity_uv::class.java).putExtra(StringDecoder.decode("", ""), 1)
        AUDIO, DIRECT_FIRST -> Intent(context, FileListActivity_uv::class.java).putExtra(StringDecoder.decode("", ""), 2)
        DOWNLOADS, DIRECT_FOURTH -> Intent(context, FileListActivity_uv::class.java).putExtra(StringDecoder.decode("", ""), 3)
        FILE_CLEAN -> Intent(context, FileCleanActivity_uv::class.java)
        // TEMP_CLEAN and PROCESS both open AcceleratorActivity_uv and differ only in the CleanMode
        // extra.
        TEMP_CLEAN -> Intent(context, AcceleratorActivity_uv::class.java).putExtra(StringDecoder.decode("", ""), CleanActivity_uv.CleanMode.FIRST)
        PROCESS -> Intent(context, AcceleratorActivity_uv::class.java).putExtra(StringDecoder.decode("", ""), CleanActivity_uv.CleanMode.MEMORY)
        BATTERY -> Intent(context, BatteryActivity_uv::class.java)
    }

    /** Opens the app at EmptyActivity_uv, which forwards this launcher to the splash. */
    fun createIntent(fileClassifier: FileClassifier?): Intent =
        Intent(App.instance, EmptyActivity_uv::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .putExtra(StringDecoder.decode("", ""), fileClassifier)
            .putExtra(StringDecoder.decode("", ""), this)

    /**
     * Built on App.instance rather than an activity, which is why createIntent adds
     * FLAG_ACTIVITY_NEW_TASK, and it always passes a null classifier. Example: BATTERY uses
     * request code 9 and PROCESS uses 8, so they stay separate; FLAG_UPDATE_CURRENT replaces the
     * extras of an existing intent with the same code.
     */
    fun buildPendingIntent(): PendingIntent = PendingIntent.getActivity(
        App.instance, ordinal, createIntent(null),
        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
    )

    /**
     * The DIRECT_ entries share the icon of the list they open.
     */
    fun getIconRes(): Int = when (this) {
        HOME -> R.mipmap.logo
        PICTURES, DIRECT_THIRD -> R.mipmap.main_pictuce_uv
        DOCUMENTS -> R.mipmap.main_doc_uv
        AUDIO, DIRECT_FIRST -> R.mipmap.main_audio_uv
        DOWNLOADS, DIRECT_FOURTH -> R.mipmap.main_download_uv
        VIDEOS, DIRECT_SECOND -> R.mipmap.main_video_uv
        FILE_CLEAN -> R.mipmap.main_fileclean_uv
        TEMP_CLEAN -> R.mipmap.main_temp_uv
        PROCESS -> R.mipmap.main_process_uv
        BATTERY -> R.mipmap.main_battery_uv
    }
}
