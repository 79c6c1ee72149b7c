/*
 * Reacts to a successful ad load by waiting for the activity's next resume, then running a stored
 * action and removing itself from the ad type's listeners.
 */
package com.selteno.file3.ad_uv

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.selteno.file3.base_uv.BaseActivity_uv
import kotlin.jvm.internal.Ref
import timing.ClockPrinter

class AdLoadSuccessListener(
   val activity: BaseActivity_uv<*>,
   val onResumeAction: Ref.ObjectRef<() -> Unit>,
   val adTypeData: AdTypeData_uv,
   val callbackRef: Ref.ObjectRef<AdLoadCallback>

) : AdLoadCallback {

   /**
    * Each call adds a new observer. If the activity is already resumed, the lifecycle delivers
    * onResume right away.
    */
   override fun onSuccess() {
      activity.lifecycle.addObserver(object : DefaultLifecycleObserver {

         override fun onResume(owner: LifecycleOwner) {
            // The action is read from the Ref here, so the value assigned last is the one that
            // runs.
            onResumeAction.element()
            ClockPrinter.printMillisString()
            AdCache.getListeners(adTypeData).remove(callbackRef.element)
            activity.lifecycle.removeObserver(this)
            ClockPrinter.printMillisConcat()
            super.onResume(owner)
         }

         // If the activity is destroyed before resuming, the observer is only removed and the
         // action never runs.
         override fun onDestroy(owner: LifecycleOwner) {
            super.onDestroy(owner)
            activity.lifecycle.removeObserver(this)
         }
      })
   }
}
