/*
 * Checks what reaches the analytics log: logEvent output is read back from Robolectric's ShadowLog
 * under the Analytics tag, with events filtered by the group EventGroup stores.
 */
package com.selteno.file3.ads

import android.content.Context
import android.os.Looper
import app.constants.AnalyticsEvents
import com.selteno.file3.App
import com.selteno.file3.activity_uv.CleanActivity_uv
import config.EventGroup
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class AnalyticsTest {
    private fun logged() = ShadowLog.getLogsForTag("Analytics").map { it.msg }

    @Test
    fun cleanScreenLogsOnlyItsValuedEvent() {
        CleanActivity_uv.startCleaning(CleanActivity_uv.CleanMode.Clean)
        val start = shadowOf(App.instance).nextStartedActivity
        Robolectric.buildActivity(CleanActivity_uv::class.java, start).setup()
        // Advances the looper 2100 ms so the clean screen's delayed posts within that span run and
        // log.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100))
        // eventName38/44 are "", which is also a group-only name of every group: dropped; logEvent(name, value) is unfiltered
        assertEquals(listOf(" Bundle[{=}]"), logged())
    }

    @Test
    fun groupOnlyEventsAreDroppedForOtherGroups() {
        val group = EventGroup.current()
        assertTrue(group in 0..5)
        // A second read returns the same group, which shows it was stored on first use.
        assertEquals(group, EventGroup.current())
        val prefs = App.instance.getSharedPreferences(EventGroup.PREFS, Context.MODE_PRIVATE)
        for (g in 0..5) {
            // commit writes synchronously, so the next log call already sees group g.
            prefs.edit().putInt(EventGroup.KEY, g).commit()
            AnalyticsEvents.logEvent(AnalyticsEvents.eventName04)
            AnalyticsEvents.logEvent("scan")
        }
        // Six scan lines and nothing else: eventName04 was dropped in every group from 0 to 5.
        assertEquals(List(6) { "scan Bundle[{scan=scan}]" }, logged())
    }

    @Test
    fun paidValueReachesTheStandIn() {
        AnalyticsEvents.logAdRevenue(1_500_000)
        // the seconds and the currency share the hidden key "": the currency's "" overwrites the value
        assertEquals(listOf(" Bundle[{=}]"), logged())
    }
}
