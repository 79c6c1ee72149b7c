/*
 * Pairs an ad item with a timestamp and an untyped payload.
 */
package com.selteno.file3.gsonbean_uv

data class AbCacheBean_uv(
    val data: Ad_Item_uv,
    val time_uv: Long,
    val adData_uv: Any
)
{
    val time get() = time_uv
    val adData get() = adData_uv
}
