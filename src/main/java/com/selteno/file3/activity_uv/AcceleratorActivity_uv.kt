/*
 * Shows a device status screen for one CleanActivity_uv.CleanMode taken from the launching intent,
 * with a list of apps and a button that passes the same mode to CleanActivity_uv.startCleaning and
 * then closes the screen. Each onResume refreshes the memory figures through updateMemory and
 * reloads the adapter's apps from AppInfoLoader. In MEMORY mode the progress text shows a
 * used-memory percentage. In other modes, setupViews registers a broadcast receiver that rewrites
 * that text on each broadcast, and onDestroy unregisters it.
 */
package com.selteno.file3.activity_uv

import android.app.ActivityManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import appinfo.AppInfoLoader
import com.filecleansmart.clearup.R
import com.selteno.file3.adapter.AppAdapter_uv
import com.selteno.file3.base_uv.BaseActivity_uv
import com.selteno.file3.databinding.ActivityAcceleratorUvBinding
import com.selteno.file3.formatFileSize
import com.selteno.file3.tool_uv.LinearItemDecoration
import app.constants.StringDecoder
import java.math.BigDecimal
import java.math.RoundingMode

class AcceleratorActivity_uv : BaseActivity_uv<ActivityAcceleratorUvBinding>() {

    /**
     * Read from the intent in setupViews and used by updateMemory, the adapter and the clean
     * button, so setupViews must run before any of them.
     */
    private lateinit var cleanType: CleanActivity_uv.CleanMode
    /**
     * Stays null in MEMORY mode, which is why onDestroy checks it before unregistering.
     */
    private var batteryReceiver: BatteryBroadcastReceiver_uv? = null
    private lateinit var adapter: AppAdapter_uv


    override fun getLayoutId(): Int = R.layout.activity_accelerator_uv

    override fun shouldShowBackAd(): Boolean {
        return true
    }

    override fun setupViews() {
        // The cast fails if the extra is absent or is not a CleanMode.
        cleanType =
            intent.getSerializableExtra(StringDecoder.decode("", "")) as CleanActivity_uv.CleanMode
        binding.list.addItemDecoration(LinearItemDecoration(10f).setIncludeLast(true).setIncludeTop(true))
        adapter = AppAdapter_uv(cleanType, this)
        binding.list.adapter = adapter
        binding.btnCleanUv.setOnClickListener {
            CleanActivity_uv.startCleaning(cleanType)
            finish()
        }
        // MEMORY mode skips the receiver, so the progress text keeps the percentage written by
        // updateMemory.
        if (cleanType != CleanActivity_uv.CleanMode.MEMORY)
            registerBatteryReceiver()
    }


    inner class BatteryBroadcastReceiver_uv : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // The integer extra goes through integer division by 10, so 375 becomes 37; a null
            // intent gives 0.
            val scaledValue =
                (if (intent != null) (intent.getIntExtra(StringDecoder.decode("", ""), 0) / 10) else 0).toLong()

            // The first number scales that value by one decoded constant and divides it by
            // another, rounding half-even at the product's scale. It then adds a third constant
            // and truncates to a whole number, and a decoded separator and the scaled value itself
            // follow.
            binding.progress.text =
                "${
                    BigDecimal.valueOf(scaledValue).multiply(
                        BigDecimal(StringDecoder.decode("", "")),
                    ).divide(BigDecimal(StringDecoder.decode("", "")), RoundingMode.HALF_EVEN)
                        .add(BigDecimal(StringDecoder.decode("", "")))
                        .setScale(0, RoundingMode.DOWN)
                }${StringDecoder.decode("", "")}${BigDecimal.valueOf(scaledValue).setScale(0, RoundingMode.DOWN)}${""}"
        }
    }

    private fun registerBatteryReceiver() {
        batteryReceiver = BatteryBroadcastReceiver_uv()
        // The unit label is cleared only in the non-memory modes that reach this method.
        binding.sizeUnitText.text = ""
        val filter = IntentFilter()
        filter.addAction(StringDecoder.decode("", ""))
        registerReceiver(batteryReceiver, filter)
    }


    fun updateMemory() {
        val activityManager = getSystemService(StringDecoder.decode("", "")) as ActivityManager

        val memoryInfo = ActivityManager.MemoryInfo()
        activityManager.getMemoryInfo(memoryInfo)

        if (cleanType == CleanActivity_uv.CleanMode.MEMORY){
            // Free memory over total is truncated to three decimals, so 1.5 GB free of 4 GB gives
            // 0.375. That ratio is subtracted from one decoded constant, multiplied by another and
            // truncated to one decimal place.
            val used = BigDecimal(StringDecoder.decode("", ""))
                .subtract(
                    BigDecimal(memoryInfo.availMem.toDouble())
                        .divide(
                            BigDecimal(memoryInfo.totalMem.toDouble()),
                            3,
                            RoundingMode.DOWN,
                        ),
                )
                .multiply(BigDecimal(StringDecoder.decode("", "")))
                .setScale(1, RoundingMode.DOWN)

            binding.progress.text = "${used.toFloat()}%"
        }
        // Shown in every mode as used bytes (total minus available) over total, each formatted by
        // formatFileSize.
        binding.pathText.text = "${
            formatFileSize(baseContext, memoryInfo.totalMem - memoryInfo.availMem)
        }/${formatFileSize(baseContext, memoryInfo.totalMem)}"
    }

    override fun onDestroy() {
        super.onDestroy()
        if (batteryReceiver != null) unregisterReceiver(batteryReceiver)
    }

    override fun onResume() {
        super.onResume()
        updateMemory()
        // Clearing first replaces the list on each resume, so earlier loads don't stack up.
        adapter.apps.clear()
        adapter.apps.addAll(AppInfoLoader.loadApps())
        adapter.notifyDataSetChanged()
    }
}
