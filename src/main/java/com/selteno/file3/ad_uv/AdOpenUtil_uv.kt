/*
 * Loads AdMob app-open ads and shows a cached one over a BaseActivity_uv. loadAd requests a
 * portrait ad, and AdOpenLoadCallback either stores it through AdTypeData_uv.onAdLoaded with
 * revenue logging or runs the failure callback. showAd uses AdCache's preloaded flag as a guard:
 * it sets the flag, takes and evicts the cached ad, and clears the flag when the ad is dismissed
 * or fails to show. The host activity's finish and destroy state decides whether the completion
 * and shown callbacks run.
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
import com.google.android.gms.ads.appopen.AppOpenAd
import com.selteno.file3.App
import com.selteno.file3.base_uv.BaseActivity_uv
import com.selteno.file3.gsonbean_uv.Ad_Item_uv

object AdOpenUtil_uv {

    fun loadAd(data: AdTypeData_uv, adBean: Ad_Item_uv, function: () -> Unit){
        val adRequest = AdRequest.Builder().build()
        AppOpenAd.load(App.instance, adBean.admobId, adRequest, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, AdOpenLoadCallback(data, adBean, function))
    }

    class AdOpenLoadCallback(
        private val data: AdTypeData_uv,
        private val adBean: Ad_Item_uv,
        private val function: (() -> Unit)?
    ) : AppOpenAd.AppOpenAdLoadCallback() {

        override fun onAdLoaded(ad: AppOpenAd) {
            data.onAdLoaded(adBean, ad)
            ad.setOnPaidEventListener {
                onPaidEvent(it)
            }
            Log.e(StringDecoder.decode("", ""), "$data".plus(StringDecoder.decode("", "")) + "$adBean")
        }

        private fun onPaidEvent(it: AdValue) {
            AnalyticsEvents.logAdRevenue(it.valueMicros)
        }

        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
            function?.invoke()
            Log.e(StringDecoder.decode("", ""), "$data".plus(StringDecoder.decode("", ""))+ "$adBean".plus("   ${loadAdError.message}"))
        }
    }

    private var callbacksByKey = mutableMapOf<String, ArrayList<(() -> Unit)>>()
    fun <T : ViewDataBinding> showAd(adTypeData: AdTypeData_uv, activity: BaseActivity_uv<T>, onShowAdComplete: (() -> Unit)?, onShown: (() -> Unit)?) {
        // The flag stays true from the start of a show until dismissal or failure, so a second
        // call for the same type returns without showing.
        if (AdCache.isPreloaded(adTypeData)){
            return
        }
        // The bean is captured before removeAd, and the callbacks and the show call below keep
        // using it; its adData must be an AppOpenAd or the casts throw.
        val abCacheBean = AdCache.getFreshBean(adTypeData)
        AdCache.removeAd(adTypeData)
        AdCache.setPreloaded(adTypeData, true)
        val callback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                // The flag is cleared before the activity check, so the next showAd can proceed
                // even when the completion is skipped.
                AdCache.setPreloaded(adTypeData, false)
                if (!activity.isFinishRequested && !activity.isDestroyed){
                    onShowAdComplete?.invoke()
                }
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                // A failed show still counts through onAdDisplayed, then clears the flag and takes
                // the same completion path as a dismissal.
                adTypeData.onAdDisplayed()
                Log.e(StringDecoder.decode("",""), "$adTypeData".plus(StringDecoder.decode("",""))+"${(abCacheBean?.adData!!as AppOpenAd).adUnitId}".plus("   ${adError.message}"))
                AdCache.setPreloaded(adTypeData, false)
                if (!activity.isFinishRequested && !activity.isDestroyed){
                    onShowAdComplete?.invoke()
                }
            }

            override fun onAdShowedFullScreenContent() {
                AdEvents.instance.logAdShown()
                // The tracked current activity is taken to be the ad's AdActivity; the cast throws
                // if any other activity is current.
                var act: AdActivity? = null
                ActivityTracker.instance.currentActivity()?.let {
                    act = it as AdActivity
                }
                // Close the ad screen together with the host activity
                activity.addFinishCallback(fun (){
                    act?.finish()
                })
                // onShown is skipped when the host is finishing or destroyed, but onAdDisplayed
                // below still runs.
                if (!activity.isFinishRequested && !activity.isDestroyed){
                    onShown?.invoke()
                }
                adTypeData.onAdDisplayed()
                // On destroy the observer closes the ad screen and then removes itself.
                activity.lifecycle.addObserver(object : DefaultLifecycleObserver{
                    override fun onDestroy(owner: LifecycleOwner) {
                        super.onDestroy(owner)
                        act?.finish()
                        activity.lifecycle.removeObserver(this)
                    }
                })
            }

            override fun onAdClicked() {
                AdEvents.instance.logAdClick()
            }
        }
        (abCacheBean?.adData!! as AppOpenAd).fullScreenContentCallback = callback
        (abCacheBean.adData!! as AppOpenAd).show(activity)
    }
}
