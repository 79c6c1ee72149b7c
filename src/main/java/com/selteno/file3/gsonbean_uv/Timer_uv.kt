/*
 * Pairs a count with an interval time, both plain integers.
 */
package com.selteno.file3.gsonbean_uv

data class Timer_uv(
    var count_uv: Int,
    var intervalTime_uv: Int
)
