/*
 * Lists files of one kind, chosen by an integer intent extra: 1 (the default) loads documents, 2
 * loads audio and 3 loads downloads through the shared view model. Each list the view model
 * publishes updates a folder/file count line and is passed to the adapter. The adapter reports
 * through a callback whether the delete bar should show, and the delete button asks for
 * confirmation before the adapter deletes the selected files. Both the title back button and the
 * hardware back key let the adapter handle the press first, and only an unhandled press leaves the
 * screen.
 */
package com.selteno.file3.activity_uv

import android.app.AlertDialog
import android.view.KeyEvent
import android.view.View
import com.filecleansmart.clearup.R
import app.util.AdGate
import app.constants.StringDecoder
import com.selteno.file3.ad_uv.AdTypeData_uv
import com.selteno.file3.adapter.FileAdapter_uv
import com.selteno.file3.base_uv.BaseActivity_uv
import com.selteno.file3.databinding.ActivityFileListUvBinding
import com.selteno.file3.tool_uv.FileBean_uv
import com.selteno.file3.tool_uv.FileViewModel_uv
import com.selteno.file3.tool_uv.LinearItemDecoration
import java.io.File

class FileListActivity_uv : BaseActivity_uv<ActivityFileListUvBinding>() {
    val viewModel by lazy { obtainViewModel(FileViewModel_uv::class.java) }

    override fun setupViews() {
        binding.titleView.setTitleSt(StringDecoder.decode("", ""))
        val from = intent.getIntExtra(StringDecoder.decode("", ""), 1)
        binding.btnDelete.setOnClickListener {
            AlertDialog.Builder(this)
                .setMessage(StringDecoder.decode("", ""))
                .setNegativeButton(StringDecoder.decode("", "")) { dialog, which -> }
                .setPositiveButton(StringDecoder.decode("", "")) { dialog, which ->
                    adapter?.deleteSelectedFiles()
                }.show()
        }
        binding.list.addItemDecoration(
            LinearItemDecoration(15f)
                .setIncludeTop(false)
        )
        // Passes true only when the list came from the downloads source (3); the callback's
        // boolean shows or hides the delete bar.
        adapter = FileAdapter_uv(from == 3) {
            binding.liDelete.visibility = if (it) View.VISIBLE else View.GONE
        }
        binding.list.adapter = adapter
        // The observer follows the activity lifecycle; each emitted list first recomputes the
        // counts, then refreshes the adapter.
        viewModel.files.observe(this) {
            updateCountText(it)
            adapter?.refreshFiles(it)
        }
        // Any extra value other than 1, 2 or 3 starts no load, so the list stays empty.
        when (from) {
            1 -> {
                viewModel.loadDocuments()
            }

            2 -> {
                viewModel.loadAudio()
            }

            3 -> {
                viewModel.loadDownloads()
            }
        }
        binding.titleView.setBackClickListener {
            // While the adapter is still null, the back button does nothing.
            adapter?.let { ada ->
                if (!ada.handleBackPressed()) {
                    exitWithAd()
                }
            }
        }

    }

    /**
     * Set only in setupViews; callers outside the class can read it but not replace it.
     */
    var adapter: FileAdapter_uv? = null
        private set

    /**
     * Counts are taken from the file system, not the beans: two directories and three files give 2
     * and 3; a path that does not exist counts as a file, because isDirectory is false for it.
     */
    fun updateCountText(it: List<FileBean_uv>) {
        var folderCount = 0
        var fileCount = 0
        it.forEachIndexed { _, bean ->
            if (File(bean.path).isDirectory) {
                folderCount++
            } else {
                fileCount++
            }
        }
        binding.tvDesc.text = folderCount.toString() + StringDecoder.decode("", "") + fileCount + StringDecoder.decode("", "")
    }

    override fun getLayoutId() = R.layout.activity_file_list_uv

    /**
     * When ads are enabled, finish waits for the interstitial's close callback instead of running
     * at once.
     */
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
     * Back is consumed and returns true only when an adapter exists; otherwise the key goes to the
     * default handling.
     */
    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        if (adapter != null) {
            when (keyCode) {
                KeyEvent.KEYCODE_BACK -> {
                    if (!adapter!!.handleBackPressed()) {
                        exitWithAd()
                    }
                    return true
                }
            }
        }
        return super.onKeyUp(keyCode, event)
    }
}
