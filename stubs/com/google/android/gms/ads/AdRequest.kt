// Stand-in for the Google Mobile Ads SDK's ad request: no network; every load is answered on the main looper.
package com.google.android.gms.ads

import android.os.Handler
import android.os.Looper

class AdRequest {
    class Builder {
        fun build() = AdRequest()
    }
}

/** Answers a load, posted on the main looper: loaded for a non-empty unit id, failed for an empty one. */
internal fun answerLoad(adUnitId: String, loaded: () -> Unit, failed: (LoadAdError) -> Unit) {
    Handler(Looper.getMainLooper()).post {
        if (adUnitId.isNotEmpty()) loaded() else failed(LoadAdError("Empty ad unit id"))
    }
}
