/*
 * Callback with one method; AdCache keeps instances in per-type listener lists.
 */
package com.selteno.file3.ad_uv

interface AdLoadCallback {
   fun onSuccess()
}
