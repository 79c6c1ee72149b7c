// Stand-in for the Google Mobile Ads SDK's full-screen ad callback: every event does nothing unless overridden.
package com.google.android.gms.ads

open class FullScreenContentCallback {
    open fun onAdClicked() {}

    open fun onAdDismissedFullScreenContent() {}

    open fun onAdFailedToShowFullScreenContent(error: AdError) {}

    open fun onAdShowedFullScreenContent() {}
}
