/*
 * Turns a config rule and the stored install referrer into on/off answers for the extra features
 * and the back-press interstitials. It also reports whether the EXTRA placement has a fresh ad
 * ready.
 */
package app.util

import com.selteno.file3.ad_uv.AdCache
import com.selteno.file3.ad_uv.AdTypeData_uv
import com.selteno.file3.App

/**
 * Gates by the app config: a rule of 0 lets every user through, any other value only users whose stored
 * install referrer is not organic (non-empty and without "organic").
 */
object AdGate {
    /**
     * A single shared instance; isReady queries AdCache on every read, so it never returns a
     * cached answer.
     */
    val adState = AdState()

    /** The extra tools (Temp clean, Process, Battery) and the foreground notification. */
    fun isEnabled() = allows(App.instance.appConfig.reffer_uv)

    /** The back-press interstitials. */
    fun isAdEnabled() = allows(App.instance.appConfig.ad_reffer_uv)

    /**
     * Example: rule 0 returns true whatever the referrer; rule 1 with no stored referrer returns
     * false; a referrer containing "organic" returns false; any other non-empty referrer returns
     * true. The contains match is case-sensitive.
     */
    private fun allows(rule: Int): Boolean {
        val referrer = InstallReferrerHelper.getStoredReferrer()
        return rule == 0 || (referrer.isNotEmpty() && !referrer.contains("organic"))
    }

    class AdState {
        /** The back ad (EXTRA) has a fresh ad. */
        val isReady get() = AdCache.getFreshBean(AdTypeData_uv.EXTRA) != null
    }
}
