// Stand-in for the Google Mobile Ads SDK's full-screen ad screen: shows nothing; on resume it reports shown, closes and reports dismissed.
package com.google.android.gms.ads

import android.app.Activity
import android.content.Intent

class AdActivity : Activity() {
    override fun onResume() {
        super.onResume()
        val callback = showing
        showing = null
        callback?.onAdShowedFullScreenContent()
        finish()
        callback?.onAdDismissedFullScreenContent()
    }

    internal companion object {
        /** The callback of the ad being shown, read when this screen resumes. */
        var showing: FullScreenContentCallback? = null

        fun show(activity: Activity, callback: FullScreenContentCallback?) {
            showing = callback
            activity.startActivity(Intent(activity, AdActivity::class.java))
        }
    }
}
