package logging

import android.os.Build
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import org.robolectric.util.ReflectionHelpers
import timing.SumPrinter
import java.io.ByteArrayOutputStream
import java.io.PrintStream

@RunWith(RobolectricTestRunner::class)
class LogUtilTest {
    private val name = "AVeryLongComponentName"

    private fun loggedTag(sdk: Int): String {
        val real = Build.VERSION.SDK_INT
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
        try {
            ShadowLog.clear()
            LogUtil.i(name, "%s", "x")
            return ShadowLog.getLogs().single().tag
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", real)
        }
    }

    @Test
    fun tagIsCutTo23CharactersBelowApi26Only() {
        assertEquals("TRuntime.AVeryLongCompo", loggedTag(25))
        assertEquals("TRuntime.$name", loggedTag(26))
    }

    @Test
    fun timingPrinterPrintsItsSum() {
        val out = ByteArrayOutputStream()
        val real = System.out
        System.setOut(PrintStream(out))
        try {
            SumPrinter().printLoopSum()
        } finally {
            System.setOut(real)
        }
        assertEquals("15", out.toString().trim())
    }
}
