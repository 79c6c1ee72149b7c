/*
 * Shows a list of feature entries, each an icon, a title and an Intent, and starts that entry's
 * Intent when its row is tapped. Callers fill the public items list directly, and each row's
 * position indexes into it.
 */
package com.selteno.file3.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.filecleansmart.clearup.R
import com.selteno.file3.databinding.ItemMainUv2Binding

class Main2Adapter : RecyclerView.Adapter<Main2Adapter.MViewHolder>() {

    val items: MutableList<FeatureItem> = mutableListOf()
    private val spanCount = 3

    data class FeatureItem(
        val title: String,
        val iconRes: Int,
        val intent: Intent
    )

    class MViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MViewHolder {
        /**
         * Inflates as the generic ViewDataBinding; onBindViewHolder casts it back to
         * ItemMainUv2Binding, and the !! throws if the layout yields no binding.
         */
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context), R.layout.item_main_uv2, parent, false
        )!!
        return MViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MViewHolder, position: Int) {
        val itemBinding = holder.binding as ItemMainUv2Binding
        val item = items[position]

        itemBinding.imageUv.setImageResource(item.iconRes)
        itemBinding.textUv.text = item.title

        // Set again on every bind, so a recycled row always starts the Intent of the item it
        // currently shows.
        itemBinding.root.setOnClickListener {
            val context = itemBinding.root.context
            context.startActivity(item.intent)
        }
    }

    override fun getItemCount(): Int = items.size
}
