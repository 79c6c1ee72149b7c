/*
 * Shows the results of a file scan held in the shared FileScanViewModel_uv singleton and hands off
 * to a cleaning screen once deletion starts. On resume, an idle scan is started if storage
 * permission is granted. An observer on the view model's state then updates the header, list and
 * button row for each state. While scanning, a refresher passed to launchWhileResumed copies the
 * running total and current path into the header. The clean button asks the view model to delete
 * the selected files, and the resulting DELETING state opens CleanActivity_uv and finishes this
 * screen.
 */
package com.selteno.file3.activity_uv

import android.os.Build
import android.view.Gravity
import android.view.View
import com.filecleansmart.clearup.R
import com.selteno.file3.adapter.FileScanResultAdapter_uv
import com.selteno.file3.base_uv.BaseActivity_uv
import com.selteno.file3.databinding.ActivityFileCleanUvBinding
import com.selteno.file3.formatFileSize
import com.selteno.file3.launchWhileResumed
import com.selteno.file3.splitFileSize
import com.selteno.file3.startActivityWith
import com.selteno.file3.tool_uv.LinearItemDecoration
import com.selteno.file3.tool_uv.scan.FileScanViewModel_uv
import com.hjq.permissions.XXPermissions
import app.constants.DeferredAction
import app.constants.StringDecoder
import filescan.ScanState

class FileCleanActivity_uv : BaseActivity_uv<ActivityFileCleanUvBinding>() {
    /**
     * Holds the action from launchWhileResumed. It is run before being replaced on each SCANNING
     * state and run again on SCANNED.
     */
    var progressDialog: DeferredAction? = null
    private lateinit var adapter: FileScanResultAdapter_uv
    override fun getLayoutId(): Int {
        return R.layout.activity_file_clean_uv
    }


    override fun shouldShowBackAd(): Boolean {
        return true
    }

    override fun setupViews() {
        binding.titleView.setTitleSt(StringDecoder.decode("", ""))
        binding.list.addItemDecoration(
            LinearItemDecoration(10f).setIncludeLast(true).setIncludeTop(true)
        )
        adapter = FileScanResultAdapter_uv {
            // Recompute the selected total from the adapter's items
            FileScanViewModel_uv.instance.lastTotalBytes = 0
            val items = adapter.items
            // With null items the total stays 0.
            items?.forEach {
                FileScanViewModel_uv.instance.lastTotalBytes += it.size
            }
            binding.layoutScan.totalText.text =
                StringDecoder.decode("", "") + formatFileSize(
                    baseContext,
                    FileScanViewModel_uv.instance.lastTotalBytes
                )
        }
        binding.list.adapter = adapter

        // The adapter is assigned before observing because handleState calls adapter.refresh(),
        // and reading the lateinit field earlier would throw.
        observeScanState()

        binding.btnClean.setOnClickListener(::onCleanClick)
    }

    private fun onCleanClick(v: View) {
        FileScanViewModel_uv.instance.deleteSelectedFiles()
    }


    private fun observeScanState() {
        // The observer is bound to this activity's lifecycle.
        FileScanViewModel_uv.instance.state.observe(this, ScanStateObserver())
    }

    inner class ScanStateObserver : Function1<ScanState?,Unit>{
        override fun invoke(state: ScanState?) {
            handleState(state)

        }

        /**
         * Writes totalBytes into the header, using index 0 of splitFileSize's result for the
         * number and index 1 for the unit, then shows the path currently being scanned.
         */
        private inner class SummaryRefresher(private val activity: FileCleanActivity_uv) : () -> Unit {
            override fun invoke() {
                val sizeInfo =
                    splitFileSize(activity.baseContext, FileScanViewModel_uv.instance.totalBytes)
                activity.binding.layoutScan.totalSizeText.text = sizeInfo[0]
                activity.binding.layoutScan.unitText.text = sizeInfo[1]
                activity.binding.layoutScan.totalText.text =
                    FileScanViewModel_uv.instance.currentPath
            }
        }

        private fun handleState(state: ScanState?) {
            when (state) {
                ScanState.SCANNING -> {
                    // Any action from an earlier SCANNING state is run before the field is
                    // overwritten, so it is not dropped unrun.
                    progressDialog?.run()
                    progressDialog =
                        launchWhileResumed(this@FileCleanActivity_uv, 14, SummaryRefresher(this@FileCleanActivity_uv))
                    adapter.refresh()
                }

                ScanState.SCANNED -> {
                    binding.titleView.setTitleSt(StringDecoder.decode("", ""))
                    // The stored action is run before the final totals replace what the refresher
                    // wrote.
                    progressDialog?.run()
                    binding.layoutScan.scanBackground.setBackgroundResource(R.mipmap.file_scan_top2)
                    binding.liBtn.visibility = View.VISIBLE
                    val sizeInfo = splitFileSize(
                        baseContext,
                        FileScanViewModel_uv.instance.totalBytes
                    )
                    binding.layoutScan.totalSizeText.text = sizeInfo[0]
                    binding.layoutScan.unitText.text = sizeInfo[1]
                    binding.layoutScan.totalText.text =
                        StringDecoder.decode("", "") + formatFileSize(
                            baseContext,
                            FileScanViewModel_uv.instance.lastTotalBytes
                        )
                    binding.layoutScan.totalText.gravity = Gravity.CENTER
                    adapter.refresh()
                }

                ScanState.DELETING -> {
                    // The cleaning screen is opened in FILE_SCAN mode, and this screen is closed
                    // so it does not stay behind with results that are being deleted.
                    CleanActivity_uv.send(CleanActivity_uv.CleanMode.FILE_SCAN)
                    this@FileCleanActivity_uv.finish()
                }

                else -> {}
            }
        }

    }
    /**
     * When permission is missing, this opens PermissionActivity_uv as a side effect and returns
     * false.
     */
    fun hasStoragePermission(): Boolean {
        val permissions = listOf(
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", "")
        )
        // On API 30+ a single permission is checked instead of the list
        val permit = XXPermissions.isGranted(
            this,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) listOf(StringDecoder.decode("", "")) else permissions
        )
        if(!permit)
            startActivityWith(PermissionActivity_uv::class.java)
        return permit
    }
    override fun onResume() {
        super.onResume()
        // The state is checked first, so a running or finished scan is not restarted on each
        // resume. Because of the short-circuit, the permission check and its possible redirect
        // only happen while idle.
        if (FileScanViewModel_uv.instance.state.value == ScanState.IDLE && hasStoragePermission()) {
            FileScanViewModel_uv.instance.startScan()
        }
    }
}
