// Stand-in for XXPermissions (not served): checks and requests permissions through the platform's own calls.
@file:Suppress("DEPRECATION")

package com.hjq.permissions

import android.app.Activity
import android.app.Fragment
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

private const val MANAGE = "android.permission.MANAGE_EXTERNAL_STORAGE"

class XXPermissions private constructor(private val activity: Activity) {
    private val names = mutableListOf<String>()

    fun permission(permission: String) = apply { names += permission }

    fun permission(permissions: List<String>) = apply { names += permissions }

    /** Adds a headless platform fragment (tag "XXPermissions") that makes the request and reports to [callback]. */
    fun request(callback: OnPermissionCallback) {
        val fragment = PermissionFragment()
        fragment.names = names
        fragment.callback = callback
        activity.fragmentManager.beginTransaction().add(fragment, "XXPermissions").commitAllowingStateLoss()
    }

    /** All-files access first (its settings screen), then one runtime request for the rest; the result goes to the callback. */
    class PermissionFragment : Fragment() {
        internal var names: List<String> = emptyList()
        internal var callback: OnPermissionCallback? = null

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && MANAGE in names && !isGranted(activity, MANAGE)) {
                val uri = Uri.fromParts("package", activity.packageName, null)
                startActivityForResult(Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, uri), 1)
            } else {
                requestRuntime()
            }
        }

        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            requestRuntime()
        }

        override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
            report()
        }

        private fun requestRuntime() {
            val rest = names.filter { it != MANAGE && !isGranted(activity, it) }
            if (rest.isEmpty()) report() else requestPermissions(rest.toTypedArray(), 2)
        }

        private fun report() {
            val (granted, denied) = names.partition { isGranted(activity, it) }
            fragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
            if (granted.isNotEmpty()) callback?.onGranted(granted.toMutableList(), denied.isEmpty())
            if (denied.isNotEmpty()) callback?.onDenied(denied.toMutableList(), isPermanentDenied(activity, denied))
        }
    }

    companion object {
        @JvmStatic
        fun with(activity: Activity): XXPermissions = XXPermissions(activity)

        @JvmStatic
        fun isGranted(context: Context, permission: String): Boolean =
            if (permission == MANAGE && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) Environment.isExternalStorageManager()
            else ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

        @JvmStatic
        fun isGranted(context: Context, permissions: List<String>): Boolean = permissions.all { isGranted(context, it) }

        @JvmStatic
        fun isPermanentDenied(activity: Activity, permission: String): Boolean =
            !isGranted(activity, permission) && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)

        @JvmStatic
        fun isPermanentDenied(activity: Activity, permissions: List<String>): Boolean =
            permissions.any { isPermanentDenied(activity, it) }

        @JvmStatic
        fun startPermissionActivity(context: Context, permission: String) {
            startPermissionActivity(context, listOf(permission))
        }

        /** Opens the app's details settings screen. */
        @JvmStatic
        fun startPermissionActivity(context: Context, permissions: List<String>) {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
