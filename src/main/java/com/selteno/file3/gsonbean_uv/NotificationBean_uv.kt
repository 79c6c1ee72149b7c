/*
 * Groups four lists of NotificationChildBean_uv entries, one list per key, in reassignable fields.
 */
package com.selteno.file3.gsonbean_uv

data class NotificationBean_uv(
    var char_uv: List<NotificationChildBean_uv>,
    var timing_uv: List<NotificationChildBean_uv>,
    var uninstall_uv: List<NotificationChildBean_uv>,
    var unlock_uv: List<NotificationChildBean_uv>
)
