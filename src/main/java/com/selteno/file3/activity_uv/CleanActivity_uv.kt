/*
 * Shows a timed cleaning screen. It reads the mode from the launch intent into a companion field,
 * sets the title and logs an event by mode, then starts three delayed coroutines that show the
 * scanned size, fill a percentage bar and log cleaning events. The progress loop and the back
 * button share isRunning. If the bar fills while it is still set, the result screen opens with the
 * same mode and this one finishes.
 */
package com.selteno.file3.activity_uv

import android.content.Context
import android.content.Intent
import androidx.lifecycle.lifecycleScope
import app.constants.AnalyticsEvents
import app.constants.StringDecoder
import com.filecleansmart.clearup.R
import com.selteno.file3.App
import com.selteno.file3.base_uv.BaseActivity_uv
import com.selteno.file3.databinding.ActivityCleanUvBinding
import com.selteno.file3.formatFileSize
import com.selteno.file3.startActivityWith
import com.selteno.file3.tool_uv.scan.FileScanViewModel_uv
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CleanActivity_uv : BaseActivity_uv<ActivityCleanUvBinding>() {

    /**
     * Shared singleton, not per activity, so clearing its totals here affects every other holder
     * of the instance.
     */
    private val fileScanViewModel = FileScanViewModel_uv.instance

    private var progress = 0f
    /**
     * Becomes false only when the back dialog's callback runs, which ends the progress loop
     * without opening the result screen.
     */
    private var isRunning = true

    enum class CleanMode { FIRST, SECOND, MEMORY, BATTERY, Clean, FILE_SCAN }

    override fun getLayoutId(): Int = R.layout.activity_clean_uv

    override fun setupViews() {
        initView()
        initData()
        click()
    }

    private fun initView() {
        // Because mode lives in the companion, a missing extra leaves the value from an earlier
        // launch. Reading it before any assignment throws, since it is lateinit.
        if (intent.hasExtra(StringDecoder.decode("", ""))) {
            mode = intent.getSerializableExtra(StringDecoder.decode("", "")) as CleanMode
        }

        binding.titleView.setTitleSt(when (mode) {
            CleanMode.Clean -> StringDecoder.decode("", "")
            else -> StringDecoder.decode("", "")
        })

        // Gives the base class a callback that empties the shared scan totals.
        addFinishCallback {
            fileScanViewModel.totalBytes = 0
            fileScanViewModel.totalPaths = listOf()
        }

        when (mode) {
            CleanMode.Clean -> {
                AnalyticsEvents.logEvent(AnalyticsEvents.eventName38)
            }
            else -> {
                AnalyticsEvents.logEvent(AnalyticsEvents.eventName56)
            }
        }
    }

    private fun initData() {
        // The delays count from setup: size text at 100 ms, progress from 500 ms, cleaning events
        // at 2100 ms, all tied to lifecycleScope.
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

    private fun click() {
        binding.titleView.setBackClickListener {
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
        // Adds 0.01 every 30 ms, so about 100 steps and roughly 3 seconds to go from 0% to 100%.
        while (isRunning && progress < 1) {
            binding.percentText.text = "${(progress * 100).toInt()}%"
            binding.progressBar.progress = progress

            progress += 0.01f

            delay(30)
        }
        if (isRunning) {
            ResultActivity_uv.start(mode)
            finish()
        }
    }

    private fun runCleaning() {
        AnalyticsEvents.logEvent(AnalyticsEvents.eventName44)
        AnalyticsEvents.logEvent(StringDecoder.decode("", ""), "")
    }

    companion object {
        /**
         * Process-wide, set by initView and read again when the result screen is opened.
         */
        lateinit var mode: CleanMode

        fun startCleaning(mode: CleanMode) = App.instance.jumpToCleanActivity_uv(mode)

        fun send(mode: CleanMode) = startCleaning(mode)

        fun Context.jumpToCleanActivity_uv(mode: CleanMode) {
            // Opens the clean screen in a new task with the chosen mode
            startActivityWith(CleanActivity_uv::class.java) {
                // Required because the start comes from the application context, which has no task
                // of its own.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                putExtra(StringDecoder.decode("", ""), mode)
            }
        }
    }
}
