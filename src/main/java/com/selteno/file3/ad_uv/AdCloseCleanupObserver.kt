/*
 * Removes an ad load callback from the shared AdCache listener list for its ad type when the
 * activity is destroyed, then unregisters itself. The callback is read from the Ref at destroy
 * time, so it can be assigned after this observer is created.
 */
package com.selteno.file3.ad_uv

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.selteno.file3.base_uv.BaseActivity_uv
import kotlin.jvm.internal.Ref

class AdCloseCleanupObserver(
   val adTypeData: AdTypeData_uv,
   val callbackRef: Ref.ObjectRef<AdLoadCallback>,
   val activity: BaseActivity_uv<*>
) : DefaultLifecycleObserver {
   override fun onDestroy(owner: LifecycleOwner) {
      AdCache.getListeners(adTypeData).remove(callbackRef.element)
      activity.lifecycle.removeObserver(this)
   }
}
