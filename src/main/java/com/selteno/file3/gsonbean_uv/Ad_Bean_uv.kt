/*
 * Groups lists of ad items under separate keys, alongside the integer fields click_limit_uv,
 * show_limit_uv and overtime_uv; every field is reassignable.
 */
package com.selteno.file3.gsonbean_uv

data class Ad_Bean_uv(
    var click_limit_uv: Int,
    var overtime_uv: Int,
    var sc_main_uv: List<Ad_Item_uv>,
    var sc_scan_uv: List<Ad_Item_uv>,
    var sc_back_main_uv: List<Ad_Item_uv>,
    var sc_splash_uv: List<Ad_Item_uv>,
    var show_limit_uv: Int,
    var sc_result_uv: List<Ad_Item_uv>,
    var sc_main_clean_uv: List<Ad_Item_uv>,
    var sc_clean_uv: List<Ad_Item_uv>
)
