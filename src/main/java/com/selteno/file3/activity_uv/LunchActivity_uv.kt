/*
 * Splash screen that reads a launch mode from the intent, starts loading four ad slots and
 * animates a progress bar from a coroutine until it can move on. The loop adds 5 to the shared
 * progress field every 400 ms and updates the bar on the main thread. At 15 it asks slot
 * AdItemSortComparator3 to show. If the ad shows, the loop stops and navigateNext waits for the ad
 * to close; otherwise the bar reaches 100 and navigateNext runs from the loop.
 */
package com.selteno.file3.activity_uv

import androidx.lifecycle.lifecycleScope
import app.constants.StringDecoder
import com.filecleansmart.clearup.R
import com.selteno.file3.ActivityLauncher
import com.selteno.file3.ad_uv.AdTypeData_uv
import com.selteno.file3.base_uv.BaseActivity_uv
import com.selteno.file3.databinding.ActivityLunchUvBinding
import com.selteno.file3.startActivityWith
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import util.ActivityTracker

class LunchActivity_uv  : BaseActivity_uv<ActivityLunchUvBinding>() {

    @set:JvmName("setSplashProgress") @get:JvmName("getSplashProgress")
    var progress = 0
    lateinit var mode: ActivityLauncher

    override fun setupViews()
    {
        // A missing extra falls back to HOME, which later opens only MainActivity.
        mode = (intent.getSerializableExtra(StringDecoder.decode("", "")) ?: ActivityLauncher.HOME) as ActivityLauncher
        AdTypeData_uv.AdItemSortComparator3.load()
        AdTypeData_uv.AdItemSortComparator7.load()
        AdTypeData_uv.EXTRA.load()
        AdTypeData_uv.AdItemSortComparator1.load()

        // Advance the progress bar every 400 ms; the launch ad is requested once it reaches 15.
        lifecycleScope.launch(Dispatchers.IO) {
            while (true){
                withContext(Dispatchers.Main) {
                    binding.progress.progress = progress
                    if (progress >= 100)
                    {
                        cancel()
                        navigateNext()
                    }
                }
                delay(400)
                progress += 5
                if (progress == 15)
                {
                    // Reached after three ticks, about 1.2 s; if nothing shows here, 100 comes
                    // after twenty ticks, about 8 s.
                    AdTypeData_uv.AdItemSortComparator3.show(this@LunchActivity_uv, onClose = {navigateNext()}, onShow = {cancel()})
                }
            }

        }
    }

    /**
     * Opens MainActivity only when it is not already in the stack, adds a screen chosen by mode,
     * then finishes the splash. DIRECT_* modes start their own intent, HOME adds nothing, and any
     * other mode opens ScanActivity_uv with the mode passed along.
     */
    fun navigateNext()
    {
        if (!ActivityTracker.instance.isInStack(MainActivity::class.java)){
            startActivityWith(MainActivity::class.java)
        }

        when(mode)
        {
            ActivityLauncher.DIRECT_FIRST, ActivityLauncher.DIRECT_SECOND, ActivityLauncher.DIRECT_THIRD, ActivityLauncher.DIRECT_FOURTH -> {
                startActivity(mode.createIntent(this))
            }
            ActivityLauncher.HOME -> {

            }
            else -> {
                startActivityWith(ScanActivity_uv::class.java) {putExtra(StringDecoder.decode("",""), mode)}
            }
        }
        finish()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_lunch_uv
    }
}
