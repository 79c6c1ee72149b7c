/*
 * Forwards to AdTypeData_uv.EXTRA.load() and keeps no state of its own.
 */
package sdk

import com.selteno.file3.ad_uv.AdTypeData_uv

/** Loads the back ad, shown when the user leaves a list. */
object AdsLoader {
    fun load() = AdTypeData_uv.EXTRA.load()
}
