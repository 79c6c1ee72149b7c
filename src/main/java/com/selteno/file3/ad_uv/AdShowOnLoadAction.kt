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
   val function: Ref.ObjectRef<() -> Unit>,
   val callback: (() -> Unit)?,
   val view: TemplateView?,
) : () -> Unit {
   override fun invoke() {
      var gsonBeanAd: AbCacheBean_uv? = AdCache.getFreshBean(adTypeData)
      if (gsonBeanAd != null) {
         if (gsonBeanAd.adData is AppOpenAd) {
            AdOpenUtil_uv.showAd(adTypeData, activity, function.element, callback)
         } else if (gsonBeanAd.adData is InterstitialAd) {
            AdInterstitial_uv.showAd(adTypeData, activity, function.element, callback)
         } else if (gsonBeanAd.adData is NativeAd && view != null) {
            if (view.LLb2lLl) {
               view.LLb2lLl = false
            }
            AdNativeUtil_uv.showNativeAd(adTypeData, activity, view)
            function.element.invoke()
         }
      }
   }
}
