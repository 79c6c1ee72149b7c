package com.selteno.file3.notify

import android.webkit.WebView
import android.widget.TextView
import app.constants.StringDecoder
import com.filecleansmart.clearup.R
import com.selteno.file3.activity_uv.SettingActivity_uv
import com.selteno.file3.activity_uv.WebActivity_uv
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PagesTest {
    /** Each row opens WebActivity_uv; its title and url extras are hidden, so the title is blank and the page "". */
    @Test
    fun privacyAndTermsOpenTheWebPage() {
        val setting = Robolectric.buildActivity(SettingActivity_uv::class.java).setup().get()
        for (row in listOf(R.id.privacyLayout, R.id.termsLayout)) {
            setting.findViewById<TextView>(row).performClick()
            val open = shadowOf(setting).nextStartedActivity
            assertEquals(WebActivity_uv::class.java.name, open.component!!.className)
            assertEquals("", open.getStringExtra(StringDecoder.decode("", "")))
            val web = Robolectric.buildActivity(WebActivity_uv::class.java, open).setup().get()
            assertEquals("", web.findViewById<TextView>(R.id.tvTitle_uv).text.toString())
            assertEquals("", shadowOf(web.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
        }
    }
}
