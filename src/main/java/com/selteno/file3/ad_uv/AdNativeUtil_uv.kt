/*
 * Loads AdMob native ads and later shows one in a TemplateView. loadNativeAd builds a loader: on
 * success onNativeAdLoaded passes the ad to the AdTypeData_uv and hooks revenue logging, while
 * AdNativeListener runs the caller's callback on failure and logs clicks. showNativeAd takes the
 * fresh ad from AdCache, evicts it, binds it to the view and destroys it when the activity is
 * destroyed.
 */
package com.selteno.file3.ad_uv

import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.constants.AnalyticsEvents
import app.constants.StringDecoder
import util.AdEvents
import com.google.android.ads.nativetemplates.TemplateView
import com.google.android.ads.nativetemplates.NativeTemplateStyle
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.selteno.file3.App
import com.selteno.file3.gsonbean_uv.Ad_Item_uv

object AdNativeUtil_uv {

    /**
     * Serves one load request; the nullable function runs only on load failure, so a success never
     * triggers it.
     */
    class AdNativeListener(
        private val function: (() -> Unit)?,
        private val data: AdTypeData_uv,
        private val item: Ad_Item_uv
    ) : AdListener() {

        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
            function?.invoke()
            Log.e(StringDecoder.decode("", ""), "$data".plus(StringDecoder.decode("", ""))+ "$item".plus("   ${loadAdError.message}"))
        }

        override fun onAdClicked() {
            AdEvents.instance.logAdClick()
        }
    }


    fun loadNativeAd(data: AdTypeData_uv, nativeAdBean: Ad_Item_uv, function: () -> Unit){
        val adRequest = AdRequest.Builder().build()
        // The loader uses the application instance and the item's admobId, and one listener
        // instance handles both failure and clicks.
        val adLoader = AdLoader.Builder(App.instance, nativeAdBean.admobId)
            .withAdListener(AdNativeListener(function, data, nativeAdBean))
            .forNativeAd {
                onNativeAdLoaded(data, nativeAdBean, it)
            }
            .build()
        adLoader.loadAd(adRequest)
    }

    private fun onNativeAdLoaded(data: AdTypeData_uv, nativeAdBean: Ad_Item_uv, ad: NativeAd) {
        data.onAdLoaded(nativeAdBean, ad)
        // Revenue is reported for each paid event in micros, as AdValue supplies it.
        ad.setOnPaidEventListener {
            onPaidEvent(it)
        }
        Log.e(StringDecoder.decode("", ""), "$data".plus(StringDecoder.decode("", "")) + "$nativeAdBean")

    }

    private fun onPaidEvent(it: AdValue) {
        AnalyticsEvents.logAdRevenue(it.valueMicros)
    }

    fun showNativeAd(adTypeData: AdTypeData_uv, activity: AppCompatActivity, view: TemplateView) {
        // A view flagged showBlocked gets nothing, and the cache is left untouched.
        if (view.showBlocked){
            return
        }
        // The bean is read before removeAd so it survives its own eviction; AdCache must hold a
        // fresh bean whose adData is a NativeAd, otherwise the !! and cast below throw.
        val abCacheBean = AdCache.getFreshBean(adTypeData)
        var styles = NativeTemplateStyle.Builder().build()
        AdCache.removeAd(adTypeData)
        view.setStyles(styles)
        view.setNativeAd(abCacheBean?.adData!! as NativeAd)
        AdEvents.instance.logAdShown()
        adTypeData.onAdDisplayed()
        // runCatching discards any error from destroyNativeAd so the observer is still removed
        // afterwards.
        activity.lifecycle.addObserver(object : DefaultLifecycleObserver{
            override fun onDestroy(owner: LifecycleOwner) {
                runCatching {
                    view.destroyNativeAd()
                }
                activity.lifecycle.removeObserver(this)
            }
        })
    }
}
