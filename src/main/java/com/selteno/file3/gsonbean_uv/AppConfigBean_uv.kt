/*
 * Holds three integer settings and four count-and-interval Timer_uv pairs, all reassignable.
 */
package com.selteno.file3.gsonbean_uv

data class AppConfigBean_uv(
    var reffer_uv: Int,
    var ad_reffer_uv: Int,
    var fsi_uv: Int,
    var timer_uv: Timer_uv,
    var unlock_uv: Timer_uv,
    var uninstall_uv: Timer_uv,
    var charging_uv: Timer_uv
)
