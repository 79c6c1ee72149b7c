// Stand-in for the Google Mobile Ads SDK's paid-event value and listener (the inert ads never pay).
package com.google.android.gms.ads

class AdValue(val valueMicros: Long)

fun interface OnPaidEventListener {
    fun onPaidEvent(value: AdValue)
}
