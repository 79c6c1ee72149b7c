// Stand-in for the native-ads template view: an empty view that holds the native ad it is given.
package com.google.android.ads.nativetemplates

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.android.gms.ads.nativead.NativeAd

class TemplateView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    var showBlocked = false
    private var ad: NativeAd? = null

    fun setStyles(styles: NativeTemplateStyle) {}

    fun setNativeAd(nativeAd: NativeAd) {
        ad = nativeAd
    }

    /** Destroys the ad this view holds. */
    fun destroyNativeAd() {
        ad?.destroy()
        ad = null
    }
}
