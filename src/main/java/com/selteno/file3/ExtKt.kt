/*
 * Helpers that format byte counts with Android's Formatter, start activities with an optional
 * block that edits the Intent, and run an action repeatedly while a lifecycle is resumed.
 * launchWhileResumed adds an observer that starts a coroutine loop on each resume and cancels it
 * on pause; the returned DeferredAction removes the observer and cancels any loop still running.
 */
package com.selteno.file3

import android.content.Context
import android.content.Intent
import android.text.format.Formatter
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.constants.DeferredAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timing.TimeLogger

fun formatFileSize(context: Context, size: Long): String {
    return Formatter.formatFileSize(context, size)
}

/**
 * Splits the formatted text on spaces, so "1.5 MB" gives ["1.5", "MB"]; when there is no space an
 * empty string is added, so callers can always read index 1.
 */
fun splitFileSize(context: Context, size: Long): List<String> {
    val split = Formatter.formatFileSize(context, size).split(" ").toMutableList()
    if (split.size <= 1) {
        split.add("")
    }
    return split
}


fun startActivityWith(
    context: Context,
    activityClass: Class<*>,
    configure: (Intent.() -> Unit)? = null
) {
    val intent = Intent(context, activityClass)
    // The block runs before startActivity, so any extras or flags it sets are part of the launched
    // Intent.
    configure?.invoke(intent)
    context.startActivity(intent)
}

/**
 * As a static method this extension would have the same JVM signature as the plain function above,
 * so it needs a different JVM name.
 */
@JvmName("startActivityFrom")
fun Context.startActivityWith(activityClass: Class<*>, configure: (Intent.() -> Unit)? = null) =
    startActivityWith(this, activityClass, configure)



// Runs [action] on the main thread every [time] ms while [owner] is resumed.
fun launchWhileResumed(
    owner: LifecycleOwner,
    time : Long,
    action: () -> Unit
): DeferredAction {
    // Shared by start, onPause and the returned action, and replaced on each resume.
    var job: Job? = null

    val start = {
        job = owner.lifecycleScope.launch(
            Dispatchers.IO
        ) {
            while (true) {
                // The wait comes first, so the action first runs one full interval after resume,
                // not at once.
                delay(time)
                TimeLogger.printCurrentTime()
                withContext(Dispatchers.Main) { action() }
            }
        }
    }

    val observer = object : DefaultLifecycleObserver {
        override fun onResume(owner: LifecycleOwner) {
            super.onResume(owner)
            start()
        }

        override fun onPause(owner: LifecycleOwner) {
            super.onPause(owner)
            job?.cancel()
        }
    }

    owner.lifecycle.addObserver(observer)

    return DeferredAction {
        owner.lifecycle.removeObserver(observer)
        job?.cancel()
    }
}
