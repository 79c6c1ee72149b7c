package com.selteno.file3.gsonbean_uv

data class Ad_Item_uv(
    var admobid_uv: String,
    var expire_uv: Int,
    var from_uv: String,
    var order_uv: Int,
    var type_uv: String
)
