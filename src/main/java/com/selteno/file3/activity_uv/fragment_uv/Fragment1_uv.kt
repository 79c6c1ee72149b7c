/*
 * Fills a grid of five category cards and shows free and total external storage from StatFs. Each
 * card opens ScanActivity_uv with an extra naming one media category from ActivityLauncher.
 * bindViews sets the grid spacing, shows the banner ad and registers with EventBus, and loadData
 * builds the adapter and writes the storage figures. Any MessageEvent posted on EventBus re-runs
 * the ad call until onDestroyView unregisters the fragment. Both ad calls need the host activity
 * to be a MainActivity.
 */
package com.selteno.file3.activity_uv.fragment_uv

import android.content.Intent
import android.os.Environment
import android.os.StatFs
import android.text.format.Formatter
import com.filecleansmart.clearup.R
import com.selteno.file3.ActivityLauncher
import com.selteno.file3.activity_uv.MainActivity
import com.selteno.file3.activity_uv.ScanActivity_uv
import com.selteno.file3.ad_uv.AdTypeData_uv
import com.selteno.file3.adapter.MainAdapter
import com.selteno.file3.base_uv.BaseFragment_uv
import com.selteno.file3.databinding.FragmentMain1Binding
import com.selteno.file3.gsonbean_uv.MessageEvent
import com.selteno.file3.tool_uv.GridItemDecoration
import app.constants.StringDecoder
import org.greenrobot.eventbus.Subscribe as EventSubscriber
import me.jessyan.autosize.utils.AutoSizeUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.ThreadMode

/**
 * Main category fragment.
 * Shows feature cards for pictures, documents, audio, downloads and videos.
 * Displays device storage (free / total).
 */
class Fragment1_uv: BaseFragment_uv<FragmentMain1Binding>(){


    override fun getLayoutId(): Int {
        return R.layout.fragment_main1
    }

    // Read total and available storage and display in binding.tvFree / tvTotal
    private fun updateStorageInfo() {
        // StatFs reads the volume that holds external storage. Each byte count is block size times
        // block count, computed as Long so large volumes don't overflow Int. For example,
        // 4096-byte blocks and 1,000,000 available blocks give 4,096,000,000 bytes.
        val stat = StatFs(Environment.getExternalStorageDirectory().path)
        val blockSize = stat.blockSizeLong
        val totalBlocks = stat.blockCountLong
        val availableBlocks = stat.availableBlocksLong
        binding.tvFree.text = Formatter.formatFileSize(requireContext(),blockSize * availableBlocks)
        // The leading slash makes tvTotal read as the denominator after tvFree, so the two views
        // show free/total.
        binding.tvTotal.text = "/"+Formatter.formatFileSize(requireContext(),totalBlocks * blockSize)
    }

    override fun bindViews() {
        binding.list.addItemDecoration(GridItemDecoration.GridItemDecorationBuilder(requireContext())
            .setDividerHeight(AutoSizeUtils.dp2px(requireContext(),30f))
            .build())
        // The cast and !! require a non-null MainActivity host: a detached fragment throws
        // NullPointerException and any other host type throws ClassCastException.
        AdTypeData_uv.AdItemSortComparator5.showAd((activity as MainActivity?)!!, true,this,binding.adView)
        // This registration pairs with the unregister in onDestroyView. EventBus throws if the
        // same subscriber is registered twice, so the two calls must stay balanced.
        EventBus.getDefault().register(this)
    }

    override fun loadData() {
        binding.list.adapter = MainAdapter().apply {
            // Each card gets a decoded title, an icon and an Intent whose extra carries the
            // ActivityLauncher category for ScanActivity_uv. The five cards differ only in these
            // values.
            items.add(MainAdapter.FeatureItem(
                StringDecoder.decode("", ""),
                R.mipmap.main_pictuce_uv,
                Intent(requireContext(), ScanActivity_uv::class.java).
                putExtra(StringDecoder.decode("", ""), ActivityLauncher.PICTURES)
            ))
            items.add(MainAdapter.FeatureItem(
                StringDecoder.decode("", ""),
                R.mipmap.main_doc_uv,
                Intent(requireContext(), ScanActivity_uv::class.java).
                putExtra(StringDecoder.decode("", ""), ActivityLauncher.DOCUMENTS)
            ))
            items.add(MainAdapter.FeatureItem(
                StringDecoder.decode("", ""),
                R.mipmap.main_audio_uv,
                Intent(requireContext(), ScanActivity_uv::class.java).
                putExtra(StringDecoder.decode("", ""), ActivityLauncher.AUDIO)
            ))
            items.add(MainAdapter.FeatureItem(
                StringDecoder.decode("", ""),
                R.mipmap.main_download_uv,
                Intent(requireContext(), ScanActivity_uv::class.java).
                putExtra(StringDecoder.decode("", ""), ActivityLauncher.DOWNLOADS)
            ))
            items.add(MainAdapter.FeatureItem(
                StringDecoder.decode("", ""),
                R.mipmap.main_video_uv,
                Intent(requireContext(), ScanActivity_uv::class.java).
                putExtra(StringDecoder.decode("", ""), ActivityLauncher.VIDEOS)
            ))
            // This runs inside apply, before the adapter is attached to the list.
            notifyDataSetChanged()
            checkPermissions(requireContext())
        }
        // Storage is read once per loadData call, so the figures don't refresh on their own.
        updateStorageInfo()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Returns true unconditionally, whether or not loadData has run.
     */
    override fun isDataLoaded(): Boolean {
        return true
    }

    /**
     * MAIN delivery lets the handler touch binding.adView. The event content is ignored, so any
     * MessageEvent, even a null one, re-shows the ad.
     */
    @EventSubscriber(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(messageEvent: MessageEvent?) {
        AdTypeData_uv.AdItemSortComparator5.showAd((activity as MainActivity?)!!, true,this,binding.adView)
    }
}
