/*
 * Shows the result screen after a cleaning run. start launches it from the application context
 * with the CleanMode as an extra, and setupViews reads that mode back. setupViews fills the scan
 * summary only for FILE_SCAN and hides it for other modes. It then shows an ad in adTemplate and
 * fills the list with feature shortcuts through Main3Adapter.
 */
package com.selteno.file3.activity_uv

import android.content.Intent
import android.view.Gravity
import androidx.core.view.isGone
import app.constants.StringDecoder
import app.util.AdGate
import com.filecleansmart.clearup.R
import com.selteno.file3.ActivityLauncher
import com.selteno.file3.App
import com.selteno.file3.ad_uv.AdTypeData_uv
import com.selteno.file3.adapter.Main3Adapter
import com.selteno.file3.base_uv.BaseActivity_uv
import com.selteno.file3.databinding.ActivityResultUvBinding
import com.selteno.file3.splitFileSize
import com.selteno.file3.startActivityWith
import com.selteno.file3.tool_uv.LinearItemDecoration
import com.selteno.file3.tool_uv.scan.FileScanViewModel_uv

class ResultActivity_uv : BaseActivity_uv<ActivityResultUvBinding>() {

    companion object {
        fun start(cleanType: CleanActivity_uv.CleanMode) {
            startActivityWith(App.instance, ResultActivity_uv::class.java) {
                // NEW_TASK is required because App.instance is not an activity context.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                putExtra(StringDecoder.decode("", ""), cleanType)
            }
        }
    }

    private lateinit var cleanType: CleanActivity_uv.CleanMode

    override fun getLayoutId(): Int = R.layout.activity_result_uv

    override fun setupViews() {
        // The activity must be started through start. The non-null cast throws if the extra is
        // missing or of another type.
        cleanType = intent.getSerializableExtra(StringDecoder.decode("", "")) as CleanActivity_uv.CleanMode

        binding.titleView.setTitleSt(StringDecoder.decode("", ""))

        if (cleanType == CleanActivity_uv.CleanMode.FILE_SCAN) {
            binding.layoutScan.image.text = StringDecoder.decode("", "")
            binding.layoutScan.image.gravity = Gravity.CENTER
            binding.image.isGone = true
            // splitFileSize turns the scanned byte count into strings. Entries 0 and 1 of its
            // result fill the two text views below.
            val data = splitFileSize(baseContext, FileScanViewModel_uv.instance.snapshotBytes)

            binding.layoutScan.list.text = data[0]
            binding.layoutScan.layoutScan.text = data[1]
        } else {
            // For modes other than FILE_SCAN, the whole scan summary layout is hidden.
            binding.layoutScan.root.isGone = true
        }

        AdTypeData_uv.AdItemSortComparator7.showAd(this, true, this, binding.adTemplate)

        // Sets an 8f spacing between items, and setIncludeLast also applies it after the final
        // item.
        binding.list.addItemDecoration(LinearItemDecoration(8f).setIncludeLast(true))

        binding.list.adapter = Main3Adapter().apply {
            // Shortcuts to the other cleaning features are only listed when enabled
            if (AdGate.isEnabled()) {
                items.add(Main3Adapter.FeatureItem(StringDecoder.decode("", ""), R.mipmap.main_temp_uv, ActivityLauncher.TEMP_CLEAN.createIntent(baseContext)))
                items.add(Main3Adapter.FeatureItem(StringDecoder.decode("", ""), R.mipmap.main_process_uv, ActivityLauncher.PROCESS.createIntent(baseContext)))
                items.add(Main3Adapter.FeatureItem(StringDecoder.decode("", ""), R.mipmap.main_battery_uv, ActivityLauncher.BATTERY.createIntent(baseContext)))
            }
            notifyDataSetChanged()
        }
    }

    /**
     * Returns true for every clean mode, so the base class's back-ad check always passes on this
     * screen.
     */
    override fun shouldShowBackAd(): Boolean {
        return true
    }
}
