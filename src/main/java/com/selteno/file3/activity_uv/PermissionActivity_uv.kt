/*
 * Shows a nearly invisible activity that requests runtime permissions through XXPermissions and
 * then closes itself. onCreate reads an int extra that defaults to 1. A value of 1 goes to
 * checkPermissions, which picks the permission list for the running Android version and may show
 * an explanatory dialog before requestWithRationale asks for it. Any other value goes to
 * requestPermissions, which asks for a single decoded permission and starts ForegroundService_uv
 * if all are granted. The callbacks finish the activity, or first send the user to the permission
 * settings when a permission is permanently denied.
 */
package com.selteno.file3.activity_uv

import android.app.AlertDialog
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.LinearLayoutCompat
import app.constants.StringDecoder
import app.util.ToastHelper
import com.filecleansmart.clearup.R
import com.gyf.immersionbar.ImmersionBar
import com.selteno.file3.ForegroundService_uv
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions

class PermissionActivity_uv : AppCompatActivity() {

    /**
     * Holds four decoded permissions by default. Only checkPermissions replaces the list, through
     * the private setter, and requestWithRationale reads whatever list is current.
     */
    var permissions: List<String> = listOf(
        StringDecoder.decode("", ""),
        StringDecoder.decode("", ""),
        StringDecoder.decode("", ""),
        StringDecoder.decode("", "")
    )
        private set

    private fun requestPermissions() {
        XXPermissions.with(this)
            .permission(StringDecoder.decode("", ""))
            .request(object : OnPermissionCallback {
                override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                    if (doNotAskAgain) Toast.makeText(baseContext, StringDecoder.decode("", ""), Toast.LENGTH_SHORT).show()
                    else Toast.makeText(baseContext, StringDecoder.decode("", ""), Toast.LENGTH_SHORT).show()

                    // When the permission is permanently denied, the user is sent to the system
                    // settings and this activity is not finished here. Otherwise it closes right
                    // away.
                    if (XXPermissions.isPermanentDenied(this@PermissionActivity_uv, StringDecoder.decode("", ""))) {
                        XXPermissions.startPermissionActivity(baseContext, StringDecoder.decode("", ""))
                    } else finish()
                }

                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                    // The service starts only when every requested permission was granted. A
                    // partial grant still closes the activity.
                    if (allGranted) ForegroundService_uv.startIfEnabled()
                    finish()
                }
            })
    }

    private fun requestWithRationale(activity: PermissionActivity_uv) {
        XXPermissions.with(activity)
            .permission(activity.permissions)
            .request(object : OnPermissionCallback {
                override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                    // A "do not ask again" denial leads to the settings dialog only when the whole
                    // list is permanently denied. If it is not, control falls through to finish
                    // with no toast.
                    if (doNotAskAgain) {
                        if (XXPermissions.isPermanentDenied(activity, activity.permissions)) {
                            AlertDialog.Builder(activity)
                                .setMessage(StringDecoder.decode("", ""))
                                .setPositiveButton(StringDecoder.decode("", "")) { _, _ ->
                                    XXPermissions.startPermissionActivity(activity, activity.permissions)
                                }
                                .setOnDismissListener {
                                    activity.finish()
                                }
                                .show()
                            // Returning here keeps the activity open behind the dialog, so
                            // finishing happens only through the dismiss listener.
                            return
                        }
                    } else {
                        ToastHelper.show(StringDecoder.decode("", ""))
                    }
                    activity.finish()
                }

                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                    // On a partial grant a toast is shown before closing.
                    if (!allGranted) {
                        ToastHelper.show(StringDecoder.decode("", ""))
                    }
                    activity.finish()
                }
            })
    }

    fun checkPermissions() {
        // On Android R and above the list is swapped for one entry before the isGranted check, so
        // that check and the later request both use the new list.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            permissions = listOf(
                StringDecoder.decode("", "")
            )
        }
        // When every permission is already granted, this method neither requests nor finishes.
        if (!XXPermissions.isGranted(baseContext, permissions)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val activity = this@PermissionActivity_uv
                AlertDialog.Builder(this)
                    .setMessage(StringDecoder.decode("", ""))
                    .setPositiveButton(StringDecoder.decode("", "")) { _, _ ->
                        requestWithRationale(activity)
                    }
                    .setOnCancelListener {
                        activity.finish()
                    }
                    .show()
            } else {
                requestWithRationale(this)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Shrink the window to a 1px strip at the top so the activity stays practically invisible
        val attributes = window?.attributes
        attributes?.height = 1
        attributes?.gravity = Gravity.TOP
        window?.attributes = attributes
        // A touch outside the 1px window closes the activity.
        setFinishOnTouchOutside(true)
        setContentView(LinearLayoutCompat(this))

        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .navigationBarColor(R.color.white)
            .init()

        // Because the default is 1, an intent without this extra takes the checkPermissions path.
        if (intent.getIntExtra(
                StringDecoder.decode("", ""),
                1
            ) == 1) {
            checkPermissions()
        } else {
            requestPermissions()
        }
    }
}
