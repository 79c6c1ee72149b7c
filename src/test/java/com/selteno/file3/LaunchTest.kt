/*
 * Checks the launch chain: the launcher intent opens EmptyActivity_uv, which starts the splash and
 * finishes, and the splash then starts MainActivity and finishes.
 */
package com.selteno.file3

import com.selteno.file3.activity_uv.EmptyActivity_uv
import com.selteno.file3.activity_uv.LunchActivity_uv
import com.selteno.file3.activity_uv.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LaunchTest {
    @Test
    fun launcherGoesThroughSplashToMain() {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val empty = Robolectric.buildActivity(EmptyActivity_uv::class.java, launch).setup().get()
        val splash = nextStarted(empty)!!
        assertEquals(LunchActivity_uv::class.java.name, splash.component!!.className)
        // isFinishing shows each step removes itself, so back from the next screen does not return
        // to it.
        assertTrue(empty.isFinishing)

        val lunch = Robolectric.buildActivity(LunchActivity_uv::class.java, splash).setup().get()
        val main = nextStarted(lunch)!!
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        assertTrue(lunch.isFinishing)
    }
}
