/*
 * Empty class with no state; it is not a data class, so instances are equal only when identical.
 */
package com.selteno.file3.gsonbean_uv

class MessageEvent
