// Stand-in for the Google Mobile Ads SDK's native ad loader: no network; answers with an inert NativeAd.
package com.google.android.gms.ads

import android.content.Context
import com.google.android.gms.ads.nativead.NativeAd

class AdLoader internal constructor(
    private val adUnitId: String,
    private val listener: AdListener?,
    private val onLoaded: NativeAd.OnNativeAdLoadedListener?
) {
    fun loadAd(request: AdRequest) {
        answerLoad(adUnitId, { onLoaded?.onNativeAdLoaded(NativeAd()) }, { listener?.onAdFailedToLoad(it) })
    }

    class Builder(context: Context, private val adUnitId: String) {
        private var listener: AdListener? = null
        private var onLoaded: NativeAd.OnNativeAdLoadedListener? = null

        fun withAdListener(listener: AdListener) = apply { this.listener = listener }

        fun forNativeAd(onLoaded: NativeAd.OnNativeAdLoadedListener) = apply { this.onLoaded = onLoaded }

        fun build() = AdLoader(adUnitId, listener, onLoaded)
    }
}
