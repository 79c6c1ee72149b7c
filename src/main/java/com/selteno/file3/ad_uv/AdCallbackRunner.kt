/*
 * Runs the wrapped callback when invoked; a null callback makes invocation a no-op.
 */
package com.selteno.file3.ad_uv

internal class AdCallbackRunner(
   val callback: (() -> Unit)?
) : () -> Unit {
   override fun invoke() {
      callback?.invoke()
   }
}
