/*
 * Main screen with two pages in a ViewPager and a bottom tab for each, plus a settings button. Tab
 * clicks jump straight to a page, and the page listener restyles both tabs so that only the
 * selected one looks active. Each onResume calls load on every AdTypeData_uv value and tries to
 * start the foreground service. If the permission is missing, the user is sent to
 * PermissionActivity_uv, at most once per instance, guarded by notificationAsked.
 */
package com.selteno.file3.activity_uv

import android.graphics.Color
import android.util.Log
import android.view.View
import androidx.viewpager.widget.ViewPager
import app.constants.StringDecoder
import app.util.InstallReferrerHelper
import com.filecleansmart.clearup.R
import com.selteno.file3.ForegroundService_uv
import com.selteno.file3.activity_uv.fragment_uv.Fragment1_uv
import com.selteno.file3.activity_uv.fragment_uv.Fragment2_uv
import com.selteno.file3.ad_uv.AdTypeData_uv
import com.selteno.file3.base_uv.BaseActivity_uv
import com.selteno.file3.base_uv.BaseFragmentPagerAdapter_uv
import com.selteno.file3.databinding.ActivityMainBinding
import com.selteno.file3.startActivityWith
import com.hjq.permissions.XXPermissions

class MainActivity : BaseActivity_uv<ActivityMainBinding>() {
    /**
     * Only ever set to true, so repeated resumes of the same instance redirect at most once.
     */
    private var notificationAsked = false

    override fun setupViews() {
        Log.e(StringDecoder.decode("","") , InstallReferrerHelper.getStoredReferrer())
        binding.btnSetting.setOnClickListener { openSettings(it) }

        // Order fixes the indices: page 0 is Fragment1_uv and page 1 is Fragment2_uv, matching the
        // tab handlers and onPageSelected.
        val adapter = BaseFragmentPagerAdapter_uv(supportFragmentManager, binding.viewPager)
        adapter.addFragment(Fragment1_uv())
        adapter.addFragment(Fragment2_uv())
        binding.viewPager.adapter = adapter

        binding.btn1.setOnClickListener {onHomeTabClick(it)}
        binding.btn2.setOnClickListener {onSecondTabClick(it)}

        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(position: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float,
                                        positionOffsetPixels: Int) {

            }

            // Both tabs are set on every change; selecting page 1 gives tab 1 the main1_uv icon
            // and tab 2 main2_uv_true.
            override fun onPageSelected(it: Int) {
                binding.textMain1.setTextColor(Color.parseColor(if (it == 0) StringDecoder.decode("", "") else StringDecoder.decode("", "")))
                binding.imgMain1.setImageResource(if (it == 0) R.mipmap.main1_uv_true else R.mipmap.main1_uv)

                binding.textMain2.setTextColor(Color.parseColor(if (it == 1) StringDecoder.decode("", "") else StringDecoder.decode("", "")))
                binding.imgMain2.setImageResource(if (it == 1) R.mipmap.main2_uv_true else R.mipmap.main2_uv)
            }
        })

    }

    private fun onHomeTabClick(v: View)
    {
        // Jumps without smooth scrolling, yet onPageSelected still fires when the page changes, so
        // the tab styles follow.
        binding.viewPager.setCurrentItem(0, false)
    }

    private fun onSecondTabClick(it: View)
    {
        binding.viewPager.setCurrentItem(1, false)
    }

    private fun openSettings(it: View)
    {
        startActivityWith(SettingActivity_uv::class.java)
    }

    /**
     * Returns at once if the service is already running; a granted permission hands off to
     * startIfEnabled.
     */
    fun startForegroundIfGranted()
    {
        if (ForegroundService_uv.isRunning) return
        val permissions = StringDecoder.decode("","")
        if (XXPermissions.isGranted(baseContext, permissions))
        {
            ForegroundService_uv.startIfEnabled()
        }
        else if (!notificationAsked)
        {
            notificationAsked = true
            startActivityWith(PermissionActivity_uv::class.java) { putExtra(StringDecoder.decode("", ""), 2) }
        }
    }

    /**
     * This also runs after coming back from the permission screen, so the permission is checked
     * again and the ads load again.
     */
    override fun onResume() {
        super.onResume()
        AdTypeData_uv.values().forEach {
            it.load()
        }
        startForegroundIfGranted()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_main
    }
}
