/*
 * Sets the settings title and wires two rows. Each row opens WebActivity_uv with two string
 * extras. WebActivity_uv reads one extra as a page title and one as the URL to load.
 */
package com.selteno.file3.activity_uv

import app.constants.StringDecoder
import com.filecleansmart.clearup.R
import com.selteno.file3.startActivityWith
import com.selteno.file3.base_uv.BaseActivity_uv
import com.selteno.file3.databinding.ActivitySettingUvBinding

class SettingActivity_uv: BaseActivity_uv<ActivitySettingUvBinding>() {
    override fun setupViews() {
        binding.titleView.setTitleSt(StringDecoder.decode("", ""))
        // The privacy and terms rows differ only in the values of the extras they pass.
        binding.privacyLayout.setOnClickListener {
            startActivityWith(WebActivity_uv::class.java) {
                putExtra(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                putExtra(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
            }
        }
        binding.termsLayout.setOnClickListener {
            startActivityWith(WebActivity_uv::class.java) {
                putExtra(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                putExtra(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_setting_uv

}
