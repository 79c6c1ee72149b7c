/*
 * Shows this screen for about three seconds, then shows an ad from AdItemSortComparator1. When the
 * ad closes, it checks storage-style permissions through XXPermissions. If they are granted, it
 * opens the screen described by the ActivityLauncher extra. Either way, it finishes itself.
 */
package com.selteno.file3.activity_uv

import android.content.Context
import android.os.Build
import androidx.lifecycle.lifecycleScope
import app.constants.StringDecoder
import com.filecleansmart.clearup.R
import com.selteno.file3.ActivityLauncher
import com.selteno.file3.startActivityWith
import com.selteno.file3.ad_uv.AdTypeData_uv
import com.selteno.file3.base_uv.BaseActivity_uv
import com.selteno.file3.databinding.ActivityScanUvBinding
import com.hjq.permissions.XXPermissions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ScanActivity_uv: BaseActivity_uv<ActivityScanUvBinding>() {
    override fun setupViews() {
        // Loading starts here, before the 3010 ms delay, so showAd below always runs after load
        // has been called.
        AdTypeData_uv.AdItemSortComparator1.load()
        // 延迟后展示广告，随后检查权限并跳转到目标页面
        lifecycleScope.launch(Dispatchers.Main, block = {
            delay(3010)
            AdTypeData_uv.AdItemSortComparator1.showAd(this@ScanActivity_uv, false, onClose = {
                if (isPermissionGranted(this@ScanActivity_uv)) {
                    // The caller must put a Serializable ActivityLauncher under this key. If the
                    // value is missing or of another type, this cast throws.
                    val launcher: ActivityLauncher = intent.getSerializableExtra(StringDecoder.decode("", "")) as ActivityLauncher
                    startActivity(launcher.createIntent(this@ScanActivity_uv))
                }
                finish()
            })
        })
    }


    // Android 11 及以上与以下版本检查的权限不同；未授权时打开权限页面
    fun isPermissionGranted(
        mContext: Context
    ): Boolean {
        // Android 11 以下检查的权限
        val mDefaultPermission: List<String> = listOf(
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", "")
        )

        // SDK 版本判断（Android 11 = API 30）
        val mPermissions: List<String> = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // SDK >= 30（Android 11）只检查这一项权限
            listOf(StringDecoder.decode("", ""))
        } else {
            // Below API 30, all five permissions must be granted together.
            mDefaultPermission
        }

        // 调用 XXPermissions 库（权限框架）的方法，检查当前是否已授予所需权限
        // isGranted(context, permissions)：返回 true 表示所有权限都已授予
        val mPermissionIsGranted = XXPermissions.isGranted(mContext, mPermissions)
        // The check has a side effect: when any permission is missing, it also opens
        // PermissionActivity_uv.
        if (!mPermissionIsGranted){
            mContext.startActivityWith(PermissionActivity_uv::class.java)
        }
        // Returns the state found before the permission screen opened. The caller does not wait
        // for the user's choice there.
        return mPermissionIsGranted
    }

    override fun getLayoutId(): Int = R.layout.activity_scan_uv

}
