// Stand-in for the Google Mobile Ads SDK's native ad: an inert ad with no content.
package com.google.android.gms.ads.nativead

import com.google.android.gms.ads.OnPaidEventListener

class NativeAd {
    fun setOnPaidEventListener(listener: OnPaidEventListener) {}

    fun destroy() {}

    fun interface OnNativeAdLoadedListener {
        fun onNativeAdLoaded(ad: NativeAd)
    }
}
