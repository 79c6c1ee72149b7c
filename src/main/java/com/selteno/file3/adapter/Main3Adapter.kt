/*
 * Shows a list of feature entries (icon, title, Intent) and, when a row is tapped, starts that
 * entry's Intent and then closes the screen holding the list. Callers fill the public items list
 * directly, and getItemCount reports its size so RecyclerView binds only valid positions.
 */
package com.selteno.file3.adapter

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.filecleansmart.clearup.R
import com.selteno.file3.databinding.ItemMainUv3Binding

class Main3Adapter : RecyclerView.Adapter<Main3Adapter.MViewHolder>() {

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
         * The binding is stored as ViewDataBinding and cast to ItemMainUv3Binding when bound; the
         * !! throws if inflation gives no binding.
         */
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context), R.layout.item_main_uv3, parent, false
        )!!
        return MViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MViewHolder, position: Int) {
        val itemBinding = holder.binding as ItemMainUv3Binding
        val item = items[position]

        itemBinding.imageUv.setImageResource(item.iconRes)
        itemBinding.textUv.text = item.title

        itemBinding.root.setOnClickListener {
            val context = itemBinding.root.context
            context.startActivity(item.intent)
            // Close the hosting screen once the target is opened
            (context as Activity).finish()
        }
    }

    override fun getItemCount(): Int = items.size
}
