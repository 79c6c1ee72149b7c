/*
 * Lists optimization tools, shows RAM usage as text, a percentage and a progress bar, and mirrors
 * the running file scan's total size. observeScanState watches FileScanViewModel_uv state. When
 * the scan is idle it shows a size of zero; otherwise it runs the previous DeferredAction, starts
 * ScanSizeUpdater through launchWhileResumed and keeps the new action in scanListener. loadData
 * always adds File Clean and adds three more tools only while AdGate is enabled. MessageEvent
 * posts re-show the ad until onDestroyView unregisters from EventBus.
 */
package com.selteno.file3.activity_uv.fragment_uv

import android.app.ActivityManager
import com.filecleansmart.clearup.R
import com.selteno.file3.ActivityLauncher
import com.selteno.file3.activity_uv.MainActivity
import com.selteno.file3.ad_uv.AdTypeData_uv
import com.selteno.file3.adapter.Main2Adapter
import com.selteno.file3.base_uv.BaseFragment_uv
import com.selteno.file3.databinding.FragmentMain2Binding
import com.selteno.file3.formatFileSize
import com.selteno.file3.gsonbean_uv.MessageEvent
import com.selteno.file3.launchWhileResumed
import com.selteno.file3.tool_uv.GridItemDecoration
import com.selteno.file3.tool_uv.scan.FileScanViewModel_uv
import app.constants.DeferredAction
import app.constants.StringDecoder
import app.util.AdGate
import org.greenrobot.eventbus.Subscribe as EventSubscriber
import java.math.BigDecimal
import java.math.RoundingMode
import me.jessyan.autosize.utils.AutoSizeUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.ThreadMode
import filescan.ScanState

/**
 * Main optimization tools fragment.
 * Shows: File Clean, and (if the ad gate allows) Temp Clean, Process, Battery Saver.
 *
 * Also shows memory usage (RAM) via ActivityManager.
 */
class Fragment2_uv: BaseFragment_uv<FragmentMain2Binding>(){
    /**
     * Holds the DeferredAction returned by the latest launchWhileResumed call. It stays null until
     * the first non-idle state arrives.
     */
    var scanListener: DeferredAction? = null

    override fun getLayoutId() = R.layout.fragment_main2

    private fun observeScanState() {
        FileScanViewModel_uv.instance.state.observe(this) { state: ScanState ->
            if (state == ScanState.IDLE) {
                // Runs the action kept from the last non-idle state, if any, then shows a size of
                // zero.
                scanListener?.run()
                binding.tvFileSize.text = formatFileSize(requireContext(), 0)
            } else {
                // The previous action is run before it is replaced, so scanListener always holds
                // only the newest action. ScanSizeUpdater writes
                // FileScanViewModel_uv.instance.totalBytes into tvFileSize.
                scanListener?.run()
                scanListener = launchWhileResumed(
                    this,
                    14L,
                    ScanSizeUpdater(this)
                )
            }
        }
    }

    override fun bindViews() {
        binding.list.addItemDecoration(GridItemDecoration.GridItemDecorationBuilder(requireContext())
            .setSpacing(AutoSizeUtils.dp2px(requireContext(),23f))
            .setDividerHeight(AutoSizeUtils.dp2px(requireContext(),23f))
            .build())
        // Needs a non-null MainActivity host, as the cast and !! throw otherwise.
        AdTypeData_uv.ToolsTab.showAd((activity as MainActivity?)!!, true,this,binding.adView)
        // The scan observer is set up before the EventBus registration, and each bindViews call
        // does both.
        observeScanState()
        EventBus.getDefault().register(this)
    }
    // Query ActivityManager for total and available memory, compute usage %, set progress
    fun updateMemoryInfo() {
        // The service name comes from StringDecoder. The cast fails if the returned service is not
        // an ActivityManager.
        val activityManager = requireActivity().getSystemService(StringDecoder.decode("", "")) as ActivityManager
        val memoryInfo = ActivityManager.MemoryInfo()
        activityManager.getMemoryInfo(memoryInfo)

        // Used memory is total minus available. With 8 GiB total and 3 GiB available, tvRamUse
        // shows 5 GiB.
        val usedMemory = memoryInfo.totalMem - memoryInfo.availMem
        binding.tvRamUse.text = formatFileSize(requireContext(),usedMemory)
        binding.tvRamSize.text = "/${formatFileSize(requireContext(),memoryInfo.totalMem)}"

        val availBy = BigDecimal(memoryInfo.availMem.toDouble())
        val totalBy = BigDecimal(memoryInfo.totalMem.toDouble())
        // The avail/total ratio is truncated to three decimals, so 3/8 gives 0.375. It is then
        // combined with decoded constants and cut to one decimal with RoundingMode.DOWN, so the
        // shown percentage never rounds up.
        val progress = BigDecimal(StringDecoder.decode("", "")).subtract(availBy.divide(totalBy, 3,RoundingMode.DOWN)).multiply(BigDecimal(StringDecoder.decode("", ""))).setScale(1,RoundingMode.DOWN)
        // The progress bar gets the same value divided by another decoded constant, truncated to
        // one decimal and passed as a Float. tvSizePercentage shows the undivided value.
        binding.progressBar.progress = progress.divide(BigDecimal(StringDecoder.decode("", ""))).setScale(1, RoundingMode.DOWN).toFloat()
        binding.tvSizePercentage.text = "$progress%"
    }

    override fun loadData() {
        // Memory is read once per loadData call and is not refreshed afterwards.
        updateMemoryInfo()
        // Items are added inside apply, before the adapter is attached, so the list already has
        // them when it first binds.
        binding.list.adapter = Main2Adapter().apply {
            items.add(Main2Adapter.FeatureItem(
                StringDecoder.decode("", ""),
                R.mipmap.main_fileclean_uv,
                ActivityLauncher.FILE_CLEAN.createIntent(requireContext())
            ))
            // AdGate is checked only here, so a later change of the gate leaves the list as it was
            // built.
            if(AdGate.isEnabled()){
                items.add(Main2Adapter.FeatureItem(
                    StringDecoder.decode("", ""),
                    R.mipmap.main_temp_uv,
                    ActivityLauncher.TEMP_CLEAN.createIntent(requireContext())
                ))
                items.add(Main2Adapter.FeatureItem(
                    StringDecoder.decode("", ""),
                    R.mipmap.main_process_uv,
                    ActivityLauncher.PROCESS.createIntent(requireContext())
                ))
                items.add(Main2Adapter.FeatureItem(
                    StringDecoder.decode("", ""),
                    R.mipmap.main_battery_uv,
                    ActivityLauncher.BATTERY.createIntent(requireContext())
                ))
            }

        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Returns true unconditionally.
     */
    override fun isDataLoaded(): Boolean {
        return true
    }

    @EventSubscriber(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(messageEvent: MessageEvent?) {
        // Any MessageEvent, including null, re-runs the ToolsTab ad on the main thread with the
        // same MainActivity requirement.
        AdTypeData_uv.ToolsTab.showAd((activity as MainActivity?)!!, true,this,binding.adView)
    }
}
