/*
 * Feeds a RecyclerView with a header row followed by one row per PackageInfo in apps, showing each
 * app's label and icon. Position 0 inflates the header layout and every later position inflates
 * the app row. onBindViewHolder tells the two apart by binding class and reads apps at position
 * minus one. Tapping an app's title starts an activity for that package.
 */
package com.selteno.file3.adapter

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.constants.StringDecoder
import com.filecleansmart.clearup.R
import com.selteno.file3.activity_uv.CleanActivity_uv
import com.selteno.file3.databinding.ItemAppUvBinding
import timing.ClockPrinter

class AppAdapter_uv(private val type: CleanActivity_uv.CleanMode, activity: Activity) :
    RecyclerView.Adapter<AppAdapter_uv.MViewHolder>() {
    private val pm: PackageManager = activity.packageManager
    val apps = ArrayList<PackageInfo>()

    class MViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Each position becomes its own view type, so only position 0 gets viewType 0 and the header
     * layout, and holders are never shared between positions.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppAdapter_uv.MViewHolder {
        if (viewType == 0) {
            return MViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                        R.layout.item_app_head, parent,
                        false
                )!!
            )
        } else {
            return MViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                        R.layout.item_app_uv, parent,
                        false
                )!!
            )
        }
    }

    // One extra row for the header at position 0
    override fun getItemCount(): Int {
        return apps.size + 1
    }

    /**
     * Header holders have a different binding class and are left as inflated; position 3, for
     * example, shows apps[2].
     */
    override fun onBindViewHolder(holder: MViewHolder, position: Int) {
        if (holder.binding is ItemAppUvBinding) {
            val binding = holder.binding as ItemAppUvBinding
            val packageInfo = apps[position - 1]
            binding.sizeText.text = packageInfo.applicationInfo.loadLabel(pm)
            // Hidden for the FIRST and SECOND modes, shown for any other mode.
            binding.cardView.visibility =
                if (type == CleanActivity_uv.CleanMode.FIRST || type == CleanActivity_uv.CleanMode.SECOND) View.GONE
                else View.VISIBLE
            ClockPrinter.printMillisConcat()

            binding.titleText.setOnClickListener {
                // The Uri is a decoded prefix followed by the package name, so each row targets
                // its own app.
                val intent = Intent(
                    StringDecoder.decode("", ""),
                    Uri.parse(StringDecoder.decode("", "") + packageInfo.packageName)
                )
                holder.binding.root.context.startActivity(intent)
            }
            binding.iconImage.setImageDrawable(packageInfo.applicationInfo.loadIcon(pm))
        }
    }
}
