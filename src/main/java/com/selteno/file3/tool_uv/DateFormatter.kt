/*
 * Formats an epoch-millisecond time as text with a SimpleDateFormat pattern, in the default locale
 * and time zone.
 */
package com.selteno.file3.tool_uv

import java.text.SimpleDateFormat
import java.util.Date

class DateFormatter {
    companion object {
        fun formatDate(time: Long, formatPattern: String): String {
            val formatter = SimpleDateFormat(formatPattern)
            val date = Date(time)
            return formatter.format(date)
        }

        /**
         * Shorter alias that delegates unchanged to formatDate.
         */
        fun format(time: Long, formatPattern: String) = formatDate(time, formatPattern)
    }
}
