/*
 * Loads and shows AdMob interstitials for the ad slot that an AdTypeData_uv describes. loadAd
 * requests an ad for one item's unit id, passes a loaded ad to data.onAdLoaded and attaches
 * revenue logging to it. showAd takes the cached ad from AdCache, removes it and sets the slot's
 * preloaded flag, so further showAd calls for that slot do nothing until the ad is dismissed or
 * fails to show. The full-screen callback runs the completion callback only while the host
 * activity is alive. It also finishes the ad's activity when the host finishes or is destroyed.
 */
package com.selteno.file3.ad_uv

import android.util.Log
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.constants.AnalyticsEvents
import app.constants.StringDecoder
import util.ActivityTracker
import util.AdEvents
import com.google.android.gms.ads.AdActivity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.selteno.file3.App
import com.selteno.file3.base_uv.BaseActivity_uv
import com.selteno.file3.gsonbean_uv.Ad_Item_uv

object AdInterstitial_uv {


    /**
     * The callback is invoked only when the load fails. On success the ad reaches the caller
     * through data.onAdLoaded instead.
     */
    fun loadAd(data: AdTypeData_uv, item: Ad_Item_uv, function: () -> Unit) {
        InterstitialAd.load(App.instance,
            item.admobId,
            AdRequest.Builder().build(),
            object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(error: LoadAdError) {
                    function.invoke()
                    Log.e(
                        StringDecoder.decode("", ""),
                        data.toString() + StringDecoder.decode("", "") + item.toString() + "   " + error.message
                    )
                }

                override fun onAdLoaded(ad: InterstitialAd) {
                    data.onAdLoaded(item, ad)
                    ad.setOnPaidEventListener { onPaidEvent(it) }
                    Log.e(
                        StringDecoder.decode("", ""),
                        data.toString() + StringDecoder.decode("", "") + item.toString()
                    )
                }
            })
    }


    fun <T : ViewDataBinding> showAd(
        data: AdTypeData_uv,
        activity: BaseActivity_uv<T>,
        onShown: (() -> Unit)?,
        onShowAdComplete: (() -> Unit)?
    ) {
        // A set flag makes the call return at once, without showing an ad or invoking onShown or
        // onShowAdComplete.
        if (AdCache.isPreloaded(data)) {
            return
        }
        // This requires a fresh cached ad for data, because bean is force-unwrapped below.
        val bean = AdCache.getFreshBean(data)
        // The ad is taken out of the cache before it is shown, so later cache lookups cannot hand
        // out this same ad.
        AdCache.removeAd(data)
        AdCache.setPreloaded(data, true)
        (bean!!.adData as InterstitialAd).setFullScreenContentCallback(object :
            FullScreenContentCallback() {
            override fun onAdClicked() {
                super.onAdClicked()
                AdEvents.instance.logAdClick()
            }

            // The flag is cleared before the liveness check, so the slot can show again even if
            // the host is already finishing.
            override fun onAdDismissedFullScreenContent() {
                super.onAdDismissedFullScreenContent()
                AdCache.setPreloaded(data, false)
                if (activity.isFinishRequested || activity.isDestroyed) {
                    return
                }
                onShowAdComplete?.invoke()

            }

            // This path mirrors dismissal: it tracks, logs the unit id, clears the flag and
            // completes only if the host is alive.
            override fun onAdFailedToShowFullScreenContent(error: AdError) {
                data.track()
                Log.e(
                    StringDecoder.decode("", ""),
                    data.toString() + StringDecoder.decode("", "") + (bean?.adData as InterstitialAd).adUnitId + "   " + error.message
                )
                AdCache.setPreloaded(data, false)
                if (activity.isFinishRequested || activity.isDestroyed) {
                    return
                }
                onShowAdComplete?.invoke()
            }

            override fun onAdShowedFullScreenContent() {
                AdEvents.instance.logAdShown()
                // The AdActivity in front at show time is captured, so it can be closed from
                // either of the two hooks below.
                var adActivity: AdActivity? = null
                val currentActivity = ActivityTracker.instance.currentActivity()
                if (currentActivity != null && currentActivity is AdActivity) {
                    adActivity = currentActivity
                }
                // The first hook runs when the host requests finishing. The lifecycle observer
                // below is the second hook and covers destruction.
                activity.addFinishCallback {
                    if (adActivity != null) {
                        adActivity?.finish()
                    }
                }
                if (!activity.isFinishRequested && !activity.isDestroyed) {
                    onShown?.invoke()
                }
                // Tracking happens on a successful show as well as on a failed one.
                data.track()
                activity.lifecycle.addObserver(object : DefaultLifecycleObserver {
                    override fun onDestroy(owner: LifecycleOwner) {
                        super.onDestroy(owner)
                        if (adActivity != null) {
                            adActivity?.finish()
                        }
                        // The observer removes itself after the first onDestroy, so it fires at
                        // most once.
                        activity.lifecycle.removeObserver(this)
                    }
                })
            }
        })
        (bean.adData as InterstitialAd).show(activity)
    }

    /**
     * Revenue is forwarded as the raw micros value from AdValue.
     */
    private fun onPaidEvent(it: AdValue) {
        AnalyticsEvents.logAdRevenue(it.valueMicros)
    }
}
