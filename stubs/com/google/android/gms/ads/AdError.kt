// Stand-in for the Google Mobile Ads SDK's errors: AdError and LoadAdError carry a message only.
package com.google.android.gms.ads

open class AdError(val message: String)

class LoadAdError(message: String) : AdError(message)
