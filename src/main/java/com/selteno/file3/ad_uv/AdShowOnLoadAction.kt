/*
 * Shows the cached ad for an ad type once it is available, choosing the show path by the ad
 * object's class. Open and interstitial ads get the close and show callbacks. Native ads are
 * placed into the given template view.
 */
package com.selteno.file3.ad_uv

import com.google.android.ads.nativetemplates.TemplateView
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd
import com.selteno.file3.base_uv.BaseActivity_uv
import com.selteno.file3.gsonbean_uv.AbCacheBean_uv
import kotlin.jvm.internal.Ref

internal class AdShowOnLoadAction(
   val adTypeData: AdTypeData_uv,
   val activity: BaseActivity_uv<*>,
   val onClose: Ref.ObjectRef<() -> Unit>,
   val onShow: (() -> Unit)?,
   val view: TemplateView?,
) : () -> Unit {
   override fun invoke() {
      // If no fresh cached ad exists, nothing is shown and no callback runs.
      val cachedAd: AbCacheBean_uv? = AdCache.getFreshBean(adTypeData)
      if (cachedAd != null) {
         if (cachedAd.adData is AppOpenAd) {
            AdOpenUtil_uv.showAd(adTypeData, activity, onClose.element, onShow)
         } else if (cachedAd.adData is InterstitialAd) {
            AdInterstitial_uv.showAd(adTypeData, activity, onClose.element, onShow)
         } else if (cachedAd.adData is NativeAd && view != null) {
            if (view.showBlocked) {
               view.showBlocked = false
            }
            AdNativeUtil_uv.showNativeAd(adTypeData, activity, view)
            // For native ads onClose runs right after showing, and onShow is never called.
            onClose.element.invoke()
         }
      }
   }
}
