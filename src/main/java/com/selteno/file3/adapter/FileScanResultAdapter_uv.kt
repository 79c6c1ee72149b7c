/*
 * Shows one row per file category of a scan, choosing which parts of each row to show from a
 * snapshot of the shared scan state. Tapping a header flips that category's expanded flag, and
 * tapping its select-all icon flips the category and all its files; both end in a full rebind. In
 * the SCANNED state each row hosts a nested FileScanResultItemAdapter_uv, whose file taps come
 * back through onItemChecked to redraw the row and call onSelectionChanged. The state is read only
 * at construction and in refresh(), so refresh() must follow each state change.
 */
package com.selteno.file3.adapter

import filescan.FileCategory
import filescan.ScanState
import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.filecleansmart.clearup.R
import com.selteno.file3.databinding.ItemFileScanResultUvBinding
import com.selteno.file3.formatFileSize
import com.selteno.file3.tool_uv.scan.FileScanViewModel_uv

/**
 * Called after select-all taps here and after file taps in a nested list, with no detail of what
 * changed.
 */
class FileScanResultAdapter_uv(
    val onSelectionChanged: () -> Unit
) :
    RecyclerView.Adapter<FileScanResultAdapter_uv.MViewHolder>() {
    // Every category except OTHER gets a row
    var items = FileCategory.values().filter { it != FileCategory.OTHER }.toMutableList()
        private set

    /**
     * The !! makes construction throw if the view model has no state yet; binding reads this copy,
     * not the live value.
     */
    private var viewMode: ScanState =  FileScanViewModel_uv.instance.state.value!!

    private fun toggleExpanded(category: FileCategory, adapter: FileScanResultAdapter_uv, it: View) {
        // Only the flag changes here; the rebind then shows or hides fileList, and only in the
        // SCANNED state.
        category.setExpanded(!category.isExpanded())
        adapter.notifyDataSetChanged()
    }

    private fun toggleSelectAll(category: FileCategory, adapter: FileScanResultAdapter_uv, it: View) {
        // Files follow the category's new flag, so with 2 of 3 files selected the category reads
        // unselected and one tap selects all 3.
        category.setSelected(!category.isSelected())
        category.setPartiallySelected(false)
        category.files().forEach {
            it.setSelected(category.isSelected())
        }
        adapter.onSelectionChanged()
        adapter.notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun refresh() {
        viewMode =  FileScanViewModel_uv.instance.state.value!!
        notifyDataSetChanged()
    }


    class MViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context), R.layout.item_file_scan_result_uv, parent, false
        )!!
        return MViewHolder(binding)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: MViewHolder, position: Int) {
        val binding = holder.binding
        // Rows bound to any other binding type are left untouched.
        if (binding !is ItemFileScanResultUvBinding) {return}

        val category = items[position]

        // SCANNING shows selectingView; SCANNED shows the select-all icon, the size and, if
        // expanded, the file list; other states hide all of these.
        if (viewMode == ScanState.SCANNING) {
            binding.selectingView.visibility = View.VISIBLE
        }  else {
            binding.selectingView.visibility = View.GONE
        }
        if (viewMode == ScanState.SCANNED) {
            binding.selectAllIcon.visibility = View.VISIBLE
            binding.sizeText.visibility = View.VISIBLE
            if (category.isExpanded()) {
                binding.fileList.visibility = View.VISIBLE
            } else {
                binding.fileList.visibility = View.GONE
            }
        }else {
            binding.selectAllIcon.visibility = View.GONE
            binding.sizeText.visibility = View.GONE
            binding.fileList.visibility = View.GONE
        }

        binding.categoryIcon.setImageResource(category.iconRes())
        binding.categoryName.text = category.label()
        binding.selectAllIcon.setImageResource(
            if (category.isSelected()) R.mipmap.ab_select_uv
            else R.drawable.ab_unselect_uv)

        // Listeners are replaced on every bind, so each captures the category now at this
        // position.
        binding.selectAllIcon.setOnClickListener {toggleSelectAll(category, this, it)}

        val context = binding.root.context
        binding.sizeText.text = formatFileSize(context, category.totalSize())
        binding.header.setOnClickListener {toggleExpanded(category, this, it)}

        if (viewMode == ScanState.SCANNED) {
            // Reuse the nested adapter if the recycled row already has one
            val adapter: FileScanResultItemAdapter_uv
            if (binding.fileList.adapter != null) {
                adapter = binding.fileList.adapter as FileScanResultItemAdapter_uv
            } else {
                adapter = FileScanResultItemAdapter_uv()
                binding.fileList.adapter = adapter
            }
            // The same FileEntry objects are handed over, so a tap in the nested list changes what
            // category.files() reports here; the callback is reassigned per bind so it updates
            // this row's binding and category.
            adapter.setItems(category.files())
            // The category counts as selected only when every file in it is selected
            adapter.onItemChecked = {
                category.setSelected(category.files().all { it.isSelected() })
                category.setPartiallySelected(false)
                binding.selectAllIcon.setImageResource(
                    if (category.isSelected()) R.mipmap.ab_select_uv
                    else R.drawable.ab_unselect_uv)
                binding.sizeText.text = formatFileSize(context, category.totalSize())
                onSelectionChanged()
            }
        }

    }

}
