/*
 * Exercises the ad load chain, cache expiry, show and click limits and the referrer gate through
 * AdTypeData_uv, AdCache, AdEvents and AdGate, steering them by writing App.instance.adConfig and
 * appConfig and by driving the paused main looper.
 */
package com.selteno.file3.ads

import android.content.Context
import android.content.Intent
import android.os.Looper
import app.constants.StringDecoder
import app.util.AdGate
import app.util.InstallReferrerHelper
import com.google.android.gms.ads.AdActivity
import com.selteno.file3.ActivityLauncher
import com.selteno.file3.App
import com.selteno.file3.activity_uv.ImageListActivity_uv
import com.selteno.file3.activity_uv.ScanActivity_uv
import com.selteno.file3.ad_uv.AdCache
import com.selteno.file3.ad_uv.AdTypeData_uv
import com.selteno.file3.gsonbean_uv.Ad_Item_uv
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import util.AdEvents

@RunWith(RobolectricTestRunner::class)
class AdsTest {
    private val config get() = App.instance.adConfig
    private val looper get() = shadowOf(Looper.getMainLooper())

    // Typed "" like the shipped splash units: the only type the load chain takes (its app-open branch)
    private fun unit(id: String, order: Int, expire: Int = 3000) = Ad_Item_uv(id, expire, "admob", order, "")

    @Before
    fun clearCache() = AdTypeData_uv.values().forEach {
        AdCache.removeAd(it); AdCache.setShown(it, false); AdCache.setPreloaded(it, false); AdCache.clearListeners(it)
    }

    @Test
    fun scanScreenGoesOnWithoutAnAdToTheChosenList() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(StringDecoder.decode("", ""))
        // the intent of the home tab's picture card
        val card = Intent(app, ScanActivity_uv::class.java).putExtra(StringDecoder.decode("", ""), ActivityLauncher.PICTURES)
        val scan = Robolectric.buildActivity(ScanActivity_uv::class.java, card).setup().get()
        // Moves the looper clock 3010 ms ahead, running every delayed post due within that span.
        looper.idleFor(Duration.ofMillis(3010))
        // shipped scan units are typed "interstitial", which none of the chain's three "" types matches: no ad loads
        assertNull(AdCache.getFreshBean(AdTypeData_uv.AdItemSortComparator1))
        assertEquals(ImageListActivity_uv::class.java.name, shadowOf(scan).nextStartedActivity.component!!.className)
        // The scan screen still hands over to the picture list and closes itself with no ad in
        // cache.
        assertTrue(scan.isFinishing)
    }

    @Test
    fun unitsLoadInOrderAndFallThroughFailures() {
        val back = AdTypeData_uv.EXTRA
        // The units are given in orders 3, 1 and 2: the chain tries the order-1 unit first, which
        // fails, then loads second and never needs third.
        config.sc_back_main_uv = listOf(unit("third", 3), unit("", 1), unit("second", 2))
        back.load()
        // isShown reads true while a load is in flight and drops back once the chain has finished
        // on the looper.
        assertTrue(AdCache.isShown(back))
        looper.idle()
        assertEquals("second", AdCache.getFreshBean(back)!!.data.admobId)
        assertFalse(AdCache.isShown(back))
        assertTrue(AdGate.adState.isReady)

        // Without this, the cached second would satisfy the next load and hide the failure path.
        AdCache.removeAd(back)
        config.sc_back_main_uv = listOf(unit("", 1), unit("", 2))
        back.load()
        looper.idle()
        assertNull(AdCache.getFreshBean(back))
        assertFalse(AdCache.isShown(back))
        assertFalse(AdGate.adState.isReady)
    }

    @Test
    fun cachedAdExpiresAfterItsUnitsSeconds() {
        val scan = AdTypeData_uv.AdItemSortComparator1
        // Seeds the cache directly with a bean whose unit lasts 1 second.
        scan.onAdLoaded(unit("old", 1, expire = 1), Any())
        config.sc_scan_uv = listOf(unit("new", 1))
        scan.load()
        looper.idle()
        // A fresh cached bean is kept: load does not replace it with new.
        assertEquals("old", AdCache.getFreshBean(scan)!!.data.admobId)
        // the cache reads the wall clock
        Thread.sleep(1000)
        assertNull(AdCache.getFreshBean(scan))
        scan.load()
        looper.idle()
        assertEquals("new", AdCache.getFreshBean(scan)!!.data.admobId)
    }

    @Test
    fun showsAndClicksAreHeldToTheConfigLimits() {
        val back = AdTypeData_uv.EXTRA
        config.show_limit_uv = 1
        config.sc_back_main_uv = listOf(unit("a", 1))
        val host = Robolectric.buildActivity(ScanActivity_uv::class.java).setup().get()
        back.load()
        looper.idle()
        var closes = 0
        // Starts the ad screen on host; building that AdActivity and idling runs the close
        // callback once.
        back.showAd(host, false, onClose = { closes++ })
        val ad = shadowOf(host).nextStartedActivity
        Robolectric.buildActivity(AdActivity::class.java, ad).setup()
        looper.idle()
        assertEquals(1, closes)
        assertEquals(1, AdEvents.instance.shownCount())
        // at the limit the reload after the show loads nothing and the next show goes straight to close
        assertFalse(back.isEnabled())
        assertNull(AdCache.getFreshBean(back))
        // Puts a bean in by hand, so the next show is refused on the limit and not on an empty
        // cache.
        back.onAdLoaded(unit("a", 1), Any())
        back.showAd(host, false, onClose = { closes++ })
        assertEquals(2, closes)
        assertNull(shadowOf(host).nextStartedActivity)

        config.show_limit_uv = 30
        config.click_limit_uv = 1
        // Raising the show limit reopens the unit; one click then meets click_limit_uv 1.
        assertTrue(back.isEnabled())
        AdEvents.instance.logAdClick()
        assertFalse(back.isEnabled())
        // counts are the day's: those of another day are not held against the limits
        App.instance.getSharedPreferences("ad_events", Context.MODE_PRIVATE).edit().putString("day", "20000101").commit()
        // With another day stored, AdEvents reads both counts as 0.
        assertTrue(back.isEnabled())
    }

    @Test
    fun gateFollowsTheReferrerRule() {
        val rules = App.instance.appConfig
        val prefs = App.instance.getSharedPreferences(InstallReferrerHelper.PREFS, Context.MODE_PRIVATE)
        // Both gates start open with the default rules.
        assertTrue(AdGate.isEnabled() && AdGate.isAdEnabled())
        rules.reffer_uv = 1
        assertFalse(AdGate.isEnabled())
        assertTrue(AdGate.isAdEnabled())
        // Under reffer_uv 1 an organic store referrer keeps isEnabled closed, while a paid source
        // opens it.
        prefs.edit().putString(InstallReferrerHelper.KEY, "utm_source=google-play&utm_medium=organic").commit()
        assertFalse(AdGate.isEnabled())
        prefs.edit().putString(InstallReferrerHelper.KEY, "utm_source=partner&utm_medium=cpc").commit()
        assertTrue(AdGate.isEnabled())
        rules.ad_reffer_uv = 1
        prefs.edit().putString(InstallReferrerHelper.KEY, "").commit()
        assertFalse(AdGate.isAdEnabled())
    }
}
