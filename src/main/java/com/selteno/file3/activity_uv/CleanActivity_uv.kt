package com.selteno.file3.activity_uv

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.lifecycleScope
import app.constants.AnalyticsEvents
import app.constants.StringDecoder
import com.selteno.file3.databinding.ActivityCleanUvBinding
import com.selteno.file3.formatFileSize
import com.selteno.file3.jumpActivity_uv
import com.selteno.file3.tool_uv.scan.FileScanViewModel_uv
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CleanActivity_uv : BaseActivity<ActivityCleanUvBinding>() {

    private val fileScanViewModel = FileScanViewModel_uv.instance

    private var process = 0f
    private var isRunning = true

    override fun initView() {
        if (intent.hasExtra(StringDecoder.decode("", ""))) {
            mode = intent.getSerializableExtra(StringDecoder.decode("", "")) as CleanMode
        }

        binding.titleLayout.titleText.text = when (mode) {
            CleanMode.Clean -> StringDecoder.decode("", "")
            else -> StringDecoder.decode("", "")
        }

        finishBlocks.add {
            fileScanViewModel.totalBytes = 0
            fileScanViewModel.totalPaths = listOf()
        }

        when (mode) {
            CleanMode.Clean -> {
                AnalyticsEvents.logEvent2(AnalyticsEvents.eventName38)
            }
            else -> {
                AnalyticsEvents.logEvent2(AnalyticsEvents.eventName56)
            }
        }
    }

    override fun initData() {
        lifecycleScope.launch {
            delay(500)
            updateProgress()
        }

        lifecycleScope.launch {
            delay(100)
            val amount = formatFileSize(baseContext, FileScanViewModel_uv.instance.totalBytes)
            binding.descText.text = amount
        }

        lifecycleScope.launch {
            delay(2100)
            runCleaning()
        }
    }

    override fun click() {
        binding.titleLayout.returnBtn.clickX {
            if (isRunning) {
                ConfirmDialog_uv(this).showWarnForCleanOptCancel {
                    isRunning = false
                    finish()
                }
            } else {
                finish()
            }
        }
    }

    private suspend fun updateProgress() {
        while (isRunning && process < 1) {
            binding.percentText.text = "${(process * 100).toInt()}%"
            binding.progressView.showProgressProportion(process)
            binding.progressView.rotateBatteryView.setRotationAngle(0f)

            process += 0.01f

            delay(30)
        }
    }

    private fun runCleaning() {
        AnalyticsEvents.logEvent2(AnalyticsEvents.eventName44)
        AnalyticsEvents.logEvent(StringDecoder.decode("", ""), "")
    }

    companion object {
        lateinit var mode: CleanMode

        fun Activity.jumpToCleanActivity_uv(mode: CleanMode) {
            // Opens the clean screen in a new task with the chosen mode
            jumpActivity_uv(CleanActivity_uv::class.java) {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                putExtra(StringDecoder.decode("", ""), mode)
            }
        }
    }
}
