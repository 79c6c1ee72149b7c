/*
 * Keeps shown and click counts and their day in SharedPreferences; today is recomputed on every
 * access, so counts from another day read as 0.
 */
package util

import android.content.Context
import com.selteno.file3.App
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Counts ad shows and clicks of the day (the ad config's show and click limits are held against them). */
class AdEvents private constructor() {
    private val prefs get() = App.instance.getSharedPreferences("ad_events", Context.MODE_PRIVATE)
    private val today get() = SimpleDateFormat("yyyyMMdd", Locale.US).format(Date())

    companion object {
        val instance by lazy { AdEvents() }
    }

    fun shownCount() = count("shown")

    fun clickCount() = count("click")

    fun logAdShown() = add("shown")

    fun logAdClick() = add("click")

    private fun count(key: String) = if (prefs.getString("day", "") == today) prefs.getInt(key, 0) else 0

    private fun add(key: String) {
        val editor = prefs.edit()
        // A new day wipes both counts, and count() still sees the old day before apply, so the
        // first event of a day stores 1.
        if (prefs.getString("day", "") != today) editor.clear().putString("day", today)
        editor.putInt(key, count(key) + 1).apply()
    }
}
