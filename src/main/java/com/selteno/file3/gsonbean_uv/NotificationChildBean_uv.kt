/*
 * Holds button text, content strings and a type; because it implements Serializable, Java
 * serialization also needs the content list instance to be serializable.
 */
package com.selteno.file3.gsonbean_uv

import java.io.Serializable

data class NotificationChildBean_uv(
    var btn_uv: String,
    var content_uv: List<String>,
    var type_uv: String
) : Serializable {
    val btn get() = btn_uv
    val content get() = content_uv
    val type get() = type_uv
}
