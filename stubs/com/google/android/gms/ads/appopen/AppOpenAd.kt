// Stand-in for the Google Mobile Ads SDK's app-open ad: no network; an inert ad whose show() opens the stand-in AdActivity.
package com.google.android.gms.ads.appopen

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdActivity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.answerLoad

class AppOpenAd internal constructor(val adUnitId: String) {
    var fullScreenContentCallback: FullScreenContentCallback? = null

    fun setOnPaidEventListener(listener: OnPaidEventListener) {}

    fun show(activity: Activity) {
        AdActivity.show(activity, fullScreenContentCallback)
    }

    abstract class AppOpenAdLoadCallback {
        open fun onAdLoaded(ad: AppOpenAd) {}

        open fun onAdFailedToLoad(loadAdError: LoadAdError) {}
    }

    companion object {
        const val APP_OPEN_AD_ORIENTATION_PORTRAIT = 1

        @JvmStatic
        fun load(context: Context, adUnitId: String, request: AdRequest, orientation: Int, callback: AppOpenAdLoadCallback) {
            answerLoad(adUnitId, { callback.onAdLoaded(AppOpenAd(adUnitId)) }, { callback.onAdFailedToLoad(it) })
        }
    }
}
