/*
 * Acts as an entry point with no UI. It runs AppUtil.Init.encode, registers four activity classes
 * with ActivityTracker, and forwards its serializable extra to LunchActivity_uv. It then logs
 * analytics when that extra is present and finishes within onCreate.
 */
package com.selteno.file3.activity_uv

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.constants.AnalyticsEvents
import app.constants.StringDecoder
import notification.FileClassifier
import app.util.AppUtil
import com.google.android.gms.ads.AdActivity
import com.selteno.file3.startActivityWith
import util.ActivityTracker

class EmptyActivity_uv : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        AppUtil.Init.encode()

        ActivityTracker.instance.register(LunchActivity_uv::class.java)

        ActivityTracker.instance.register(ScanActivity_uv::class.java)
        ActivityTracker.instance.register(CleanActivity_uv::class.java)

        ActivityTracker.instance.register(AdActivity::class.java)

        // Forward the launch extra to the start screen
        startActivityWith(LunchActivity_uv::class.java) {
            // Copied unchanged. When absent, LunchActivity_uv gets a null value under that key.
            putExtra(StringDecoder.decode("", ""), intent.getSerializableExtra(StringDecoder.decode("", "")))
        }

        // Runs only for a non-null extra, and the cast requires a FileClassifier. IMAGE, VIDEO,
        // AUDIO and DOCUMENT each log one extra event, while every value logs the seven shared
        // events.
        intent.getSerializableExtra(StringDecoder.decode("", ""))?.let {
            when (it as FileClassifier) {
                FileClassifier.IMAGE -> AnalyticsEvents.logEvent(AnalyticsEvents.eventName28)
                FileClassifier.VIDEO -> AnalyticsEvents.logEvent(AnalyticsEvents.eventName30)
                FileClassifier.AUDIO -> AnalyticsEvents.logEvent(AnalyticsEvents.eventName32)
                FileClassifier.DOCUMENT -> AnalyticsEvents.logEvent(AnalyticsEvents.eventName34)
                else -> {}
            }

            AnalyticsEvents.logEvent(AnalyticsEvents.eventName14)
            AnalyticsEvents.logEvent(AnalyticsEvents.eventName16)
            AnalyticsEvents.logEvent(AnalyticsEvents.eventName18)
            AnalyticsEvents.logEvent(AnalyticsEvents.eventName20)
            AnalyticsEvents.logEvent(AnalyticsEvents.eventName22)
            AnalyticsEvents.logEvent(AnalyticsEvents.eventName24)
            AnalyticsEvents.logEvent(AnalyticsEvents.eventName26)
        }

        // Unconditional, so this screen closes straight after forwarding.
        finish()
    }
}
