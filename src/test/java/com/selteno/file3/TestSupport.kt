/*
 * Polling helpers for the Robolectric tests: runUntil drives the paused main looper in real time,
 * and nextStarted uses it to wait for a started screen.
 */
package com.selteno.file3

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.google.android.gms.ads.AdActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** Runs the main looper until [done] holds or [ms] of real time pass. */
fun runUntil(ms: Long = 15000, done: () -> Boolean): Boolean {
    val end = System.currentTimeMillis() + ms
    while (System.currentTimeMillis() < end) {
        ShadowLooper.idleMainLooper()
        if (done()) return true
        Thread.sleep(20)
    }
    // One last check after the deadline, so a condition met during the final idle still counts.
    return done()
}

/** The next activity [from] started, with any stand-in ad screen run through on the way. */
fun nextStarted(from: Activity, ms: Long = 15000): Intent? {
    var next: Intent? = null
    runUntil(ms) {
        next = shadowOf(from).nextStartedActivity
        if (next?.component?.className == AdActivity::class.java.name) {
            // An ad screen is built and run so its close path fires, then skipped; polling goes on
            // for the screen after it.
            Robolectric.buildActivity(AdActivity::class.java, next).setup()
            shadowOf(Looper.getMainLooper()).idle()
            next = null
        }
        next != null
    }
    return next
}
