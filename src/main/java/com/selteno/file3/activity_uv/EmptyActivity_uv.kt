package com.selteno.file3.activity_uv

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.constants.AnalyticsEvents
import app.constants.StringDecoder
import app.notification.FileClassifier
import app.util.ActivityRegistry
import app.util.AppUtil
import com.google.android.gms.ads.AdActivity
import com.selteno.file3.jumpActivity_uv

class EmptyActivity_uv : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        AppUtil.Init.encode()

        ActivityRegistry.instance.get().register(LunchActivity_uv::class.java)

        ActivityRegistry.instance.get().register(ScanActivity_uv::class.java)
        ActivityRegistry.instance.get().register(CleanActivity_uv::class.java)

        ActivityRegistry.instance.get().register(AdActivity::class.java)

        // Forward the launch extra to the start screen
        jumpActivity_uv(LunchActivity_uv::class.java) {
            putExtra(StringDecoder.decode("", ""), intent.getSerializableExtra(StringDecoder.decode("", "")))
        }

        intent.getSerializableExtra(StringDecoder.decode("", ""))?.let {
            when (it as FileClassifier) {
                FileClassifier.IMAGE -> AnalyticsEvents.logEvent2(AnalyticsEvents.eventName28)
                FileClassifier.VIDEO -> AnalyticsEvents.logEvent2(AnalyticsEvents.eventName30)
                FileClassifier.AUDIO -> AnalyticsEvents.logEvent2(AnalyticsEvents.eventName32)
                FileClassifier.DOCUMENT -> AnalyticsEvents.logEvent2(AnalyticsEvents.eventName34)
                else -> {}
            }

            AnalyticsEvents.logEvent2(AnalyticsEvents.eventName14)
            AnalyticsEvents.logEvent2(AnalyticsEvents.eventName16)
            AnalyticsEvents.logEvent2(AnalyticsEvents.eventName18)
            AnalyticsEvents.logEvent2(AnalyticsEvents.eventName20)
            AnalyticsEvents.logEvent2(AnalyticsEvents.eventName22)
            AnalyticsEvents.logEvent2(AnalyticsEvents.eventName24)
            AnalyticsEvents.logEvent2(AnalyticsEvents.eventName26)
        }

        finish()
    }
}
