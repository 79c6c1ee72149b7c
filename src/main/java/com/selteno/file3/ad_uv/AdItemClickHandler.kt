/*
 * Walks a list of ad items one index at a time, starting a load for each item according to its
 * type. Each load's completion callback calls nextStep with the following index, which continues
 * the chain. The chain stops once the index runs past the list or the ad type is disabled.
 */
package com.selteno.file3.ad_uv

import app.constants.StringDecoder
import com.selteno.file3.gsonbean_uv.Ad_Item_uv
import kotlin.jvm.internal.Ref
import timing.SumPrinter
import timing.TimeLogger

// Loads the ad at the given index by its type; each load continues with the next index.
internal class AdItemClickHandler(
   val list: List<Ad_Item_uv>,
   val adTypeData: AdTypeData_uv,
   val nextStep: Ref.ObjectRef<((Int) -> Unit)?>,
) : (Int) -> Unit {

   override fun invoke(index: Int) {
      SumPrinter.printCurrentTime()
      // For example, with three items the call for index 3 takes the else branch and ends the
      // chain.
      if (index < list.size && adTypeData.isEnabled()) {
         val adItem: Ad_Item_uv = list.get(index)

         // The item type picks the open, interstitial or native loader; any other type skips
         // straight to the next index.
         if (adItem.type == StringDecoder.decode("", "")) {
            AdOpenUtil_uv.loadAd(adTypeData, adItem) { nextStep.element?.invoke(index+1) }
         } else if (adItem.type == StringDecoder.decode("", "")) {
            AdInterstitial_uv.loadAd(adTypeData, adItem) { nextStep.element?.invoke(index+1) }
         } else if (adItem.type == StringDecoder.decode("", "")) {
            AdNativeUtil_uv.loadNativeAd(adTypeData, adItem) { nextStep.element?.invoke(index+1) }
         } else {
            nextStep.element?.invoke(index+1)
         }
         TimeLogger.printZero()
      } else {
         // At the end of the chain the ad type is marked as not shown and its waiting listeners
         // are dropped.
         AdCache.setShown(adTypeData, false)
         AdCache.clearListeners(adTypeData)
      }
   }
}
