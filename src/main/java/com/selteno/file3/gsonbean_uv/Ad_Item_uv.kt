/*
 * Holds one ad entry; each getter re-reads its mutable field, so it reflects later changes.
 */
package com.selteno.file3.gsonbean_uv

data class Ad_Item_uv(
    var admobid_uv: String,
    var expire_uv: Int,
    var from_uv: String,
    var order_uv: Int,
    var type_uv: String
)
{
    val admobId get() = admobid_uv
    val expire get() = expire_uv
    val order get() = order_uv
    val type get() = type_uv
}
