// Stand-in for AndroidAutoSize's AutoSizeUtils (not served): dp to px through TypedValue.
package me.jessyan.autosize.utils

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue

object AutoSizeUtils {
    @JvmStatic
    fun dp2px(context: Context?, dpValue: Float): Int {
        val metrics = (context?.resources ?: Resources.getSystem()).displayMetrics
        return (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, metrics) + 0.5f).toInt()
    }
}
