/*
 * Lists the files of one category, each with its size, path and a selection icon. setItems
 * replaces the whole list and rebinds; tapping an icon flips that file's flag, redraws only that
 * icon and then calls onItemChecked, which the owner must set before any tap because it is
 * lateinit.
 */
package com.selteno.file3.adapter

import filescan.FileEntry
import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.filecleansmart.clearup.R
import com.selteno.file3.databinding.ItemFileScanResultItemUvBinding
import com.selteno.file3.formatFileSize

class FileScanResultItemAdapter_uv() :
    RecyclerView.Adapter<FileScanResultItemAdapter_uv.MViewHolder>() {

    /**
     * setItems clears and refills this, so later changes to the caller's list are not seen here.
     */
    private val items = mutableListOf<FileEntry>()
    /**
     * Receives the toggled entry after its flag and icon are already updated.
     */
    lateinit var onItemChecked: (FileEntry) -> Unit
    class MViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    private fun toggleItemSelected(fileEntry: FileEntry, binding: ItemFileScanResultItemUvBinding, adapter: FileScanResultItemAdapter_uv, it: View) {
        /**
         * The icon is set directly rather than through a notify, so the row is not rebound; the
         * owner's callback handles the rest of the screen.
         */
        fileEntry.setSelected(!fileEntry.isSelected())
        binding.selectIcon.setImageResource(
            if (fileEntry.isSelected()) R.mipmap.ab_select_uv
            else R.drawable.ab_unselect_uv)

        adapter.onItemChecked(fileEntry)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context), R.layout.item_file_scan_result_item_uv, parent, false
        )!!
        return MViewHolder(binding)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(list: List<FileEntry>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: MViewHolder, position: Int) {
        val binding = holder.binding
        if (binding !is ItemFileScanResultItemUvBinding) {return}

        val fileEntry = items[position]
        val context = binding.root.context

        binding.sizeText.text = formatFileSize(context, fileEntry.size())
        binding.selectIcon.setImageResource(
            if (fileEntry.isSelected()) R.mipmap.ab_select_uv
            else R.drawable.ab_unselect_uv)

        binding.pathText.text = fileEntry.file().path

        // Captures this row's entry and binding; rebinding a recycled holder replaces the listener
        // with one for the new entry.
        binding.selectIcon.setOnClickListener { toggleItemSelected(fileEntry, binding, this, it) }
    }
}
