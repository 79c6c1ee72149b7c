/*
 * Shows media grouped by the view model, with a boolean intent extra passed both to the grouping
 * call and to the adapter; when true it also replaces the title text. Delete asks for
 * confirmation, share acts on the current selection, and both the back icon and the back key leave
 * through the same exit path, which may show an interstitial first.
 */
package com.selteno.file3.activity_uv

import android.app.AlertDialog
import android.view.KeyEvent
import androidx.recyclerview.widget.SimpleItemAnimator
import com.filecleansmart.clearup.R
import app.util.AdGate
import app.constants.StringDecoder
import com.selteno.file3.ad_uv.AdTypeData_uv
import com.selteno.file3.adapter.ImageAdapter
import com.selteno.file3.base_uv.BaseActivity_uv
import com.selteno.file3.databinding.ActivityImageListUvBinding
import com.selteno.file3.tool_uv.FileViewModel_uv

class ImageListActivity_uv : BaseActivity_uv<ActivityImageListUvBinding>() {
    val viewModel by lazy { obtainViewModel(FileViewModel_uv::class.java) }

    override fun setupViews() {
        val selected = intent.getBooleanExtra(StringDecoder.decode("", ""), false)
        if (selected) {
            binding.tvTitle.text = StringDecoder.decode("", "")
        }
        // Each emission builds a new adapter and swaps it in, so nothing selected in the previous
        // adapter carries over.
        viewModel.groups.observe(this) {
            adapter = ImageAdapter(selected)
            adapter!!.groups.addAll(it)
            binding.list.adapter = adapter

        }
        viewModel.groupMedia(selected)
        // Turning off change animations stops the default cross-fade when single items are
        // rebound.
        if (binding.list.itemAnimator is SimpleItemAnimator) {
            (binding.list.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }
        binding.ivDelete.setOnClickListener {
            showDeleteDialog()
        }
        binding.ivShare.setOnClickListener {
            adapter?.shareSelected()
        }
        binding.ivBack.setOnClickListener {
            exitWithAd()
        }
    }

    fun showDeleteDialog() {
        AlertDialog.Builder(this)
            .setMessage(StringDecoder.decode("", ""))
            .setNegativeButton(StringDecoder.decode("", "")) { dialog, which -> }
            .setPositiveButton(StringDecoder.decode("", "")) { dialog, which ->
                adapter?.deleteSelected()
            }.show()
    }

    /**
     * Stays null until the first groups emission, so delete and share do nothing before then.
     */
    var adapter: ImageAdapter? = null

    override fun getLayoutId() = R.layout.activity_image_list_uv

    fun exitWithAd() {
        if (AdGate.isAdEnabled()) {
            AdTypeData_uv.EXTRA.showInterstitial(this, false, onClose = {
                finish()
            })
        } else {
            finish()
        }
    }

    /**
     * Unlike the file list, back never goes to the adapter first and always leaves the screen.
     */
    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                exitWithAd()
                return true
            }
        }

        return super.onKeyUp(keyCode, event)
    }
}
