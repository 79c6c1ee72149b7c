/*
 * Shows feature entries in three columns, setting each row's gravity from its column, and starts
 * an entry's Intent on tap only if a permission check passes. The check decodes permission names,
 * picks a set based on the Android version, asks XXPermissions whether all are granted and, if
 * not, opens PermissionActivity_uv. Callers fill the public items list directly.
 */
package com.selteno.file3.adapter

import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.constants.StringDecoder
import com.filecleansmart.clearup.R
import com.selteno.file3.activity_uv.PermissionActivity_uv
import com.selteno.file3.databinding.ItemMainUvBinding
import com.selteno.file3.startActivityWith
import com.hjq.permissions.XXPermissions

class MainAdapter : RecyclerView.Adapter<MainAdapter.MViewHolder>() {

    val items: MutableList<FeatureItem> = mutableListOf()
    private val spanCount = 3

    data class FeatureItem(
        val title: String,
        val iconRes: Int,
        val intent: Intent
    )

    class MViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context), R.layout.item_main_uv, parent, false
        )!!
        return MViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MViewHolder, position: Int) {
        val itemBinding = holder.binding as ItemMainUvBinding
        val item = items[position]

        itemBinding.imageUv.setImageResource(item.iconRes)
        itemBinding.textUv.text = item.title

        // Align items by their column: left, center, right
        when (position % spanCount) {
            0 -> itemBinding.rootLayout.gravity = Gravity.LEFT
            1 -> itemBinding.rootLayout.gravity = Gravity.CENTER
            2 -> itemBinding.rootLayout.gravity = Gravity.RIGHT
        }

        itemBinding.root.setOnClickListener {
            // When this is false, checkPermissions has already opened the permission screen and
            // this tap starts nothing, so the user must tap again after granting.
            if (checkPermissions(holder.binding.root.context)) {
                val context = itemBinding.root.context
                context.startActivity(item.intent)
            }
        }
    }

    override fun getItemCount(): Int = items.size

    // Returns whether the required permissions are granted; otherwise opens the permission screen
    fun checkPermissions(context: Context): Boolean {
        // These five names are decoded on every call and are used only below Android 11.
        val permissions = listOf(
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
        )

        val targetPermissions =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                listOf(StringDecoder.decode("", ""))
            } else {
                permissions
            }

        // True only when every permission in targetPermissions is granted.
        val ok = XXPermissions.isGranted(context, targetPermissions)
        if (!ok) {
            // The false result still goes back to the click handler, which then skips starting the
            // item's Intent.
            context.startActivityWith(PermissionActivity_uv::class.java)
        }
        return ok
    }
}
