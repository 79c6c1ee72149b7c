/*
 * Gives each install a group from 0 to 5 on first read and returns that stored group on every
 * later read.
 */
package config

import android.content.Context
import com.selteno.file3.App
import kotlin.random.Random

/** The user's analytics group 0..5, picked once at random and kept. */
object EventGroup {
    const val PREFS = "event_group"
    const val KEY = "group"

    fun current(): Int {
        val prefs = App.instance.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        if (!prefs.contains(KEY)) prefs.edit().putInt(KEY, Random.nextInt(6)).apply()
        return prefs.getInt(KEY, 0)
    }
}
