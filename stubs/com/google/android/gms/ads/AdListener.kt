// Stand-in for the Google Mobile Ads SDK's ad listener: every event does nothing unless overridden.
package com.google.android.gms.ads

open class AdListener {
    open fun onAdFailedToLoad(loadAdError: LoadAdError) {}

    open fun onAdClicked() {}
}
