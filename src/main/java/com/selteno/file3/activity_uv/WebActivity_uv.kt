/*
 * Shows a web page whose URL, and optional title, come from the launching intent's extras.
 */
package com.selteno.file3.activity_uv

import app.constants.StringDecoder
import com.filecleansmart.clearup.R
import com.selteno.file3.base_uv.BaseActivity_uv
import com.selteno.file3.databinding.ActivityWebUvBinding

class WebActivity_uv: BaseActivity_uv<ActivityWebUvBinding>() {
    override fun setupViews() {
        val title = intent.getStringExtra(StringDecoder.decode("", ""))
        // The title is optional; without it, the title view keeps its layout default.
        if (title != null) {
            binding.titleView.setTitleSt(title)
        }
        binding.webView.settings.apply {
            javaScriptEnabled = true
            // Together with loadWithOverviewMode, this lays pages out with a wide viewport and
            // zooms out to fit the screen width.
            useWideViewPort = true
            loadWithOverviewMode = true
        }
        binding.webView.requestFocus()
        binding.webView.isVerticalScrollBarEnabled = true
        // The URL extra is required; if it is absent, the non-null assertion throws here.
        binding.webView.loadUrl(intent.getStringExtra(StringDecoder.decode("", ""))!!)
    }

    override fun getLayoutId(): Int = R.layout.activity_web_uv

}
