/*
 * Shows files grouped into sections, one row per FileGroup, each holding a nested grid run by an
 * ImageChildAdapter that shares the same group objects. Selection lives in FileBean_uv.selected
 * and FileGroup.checked, so the row's select-all toggle and the child's per-file toggles edit the
 * same state. The child reports changes to the group flag through onSelectionChanged so the row is
 * rebound, and the bulk delete and share actions act on whatever those flags mark across all
 * groups.
 */
package com.selteno.file3.adapter

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.filecleansmart.clearup.R
import com.selteno.file3.databinding.ItemImgParentUvBinding
import com.selteno.file3.tool_uv.GridItemDecoration
import me.jessyan.autosize.utils.AutoSizeUtils
import app.util.FileGroup
import app.util.MediaFileScanner
import java.io.File

class ImageAdapter(private val isVideo: Boolean = false) : RecyclerView.Adapter<ImageAdapter.MViewHolder>() {

    // Data source for grouped files
    val groups: MutableList<FileGroup> = mutableListOf()

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
    }

    class MViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Toggle the selection state for a group (select/deselect all items in the group).
     */
    private fun toggleGroupSelection(group: FileGroup, position: Int) {
        /**
         * Flipping the group flag and copying it to every file means a group with 2 of 3 files
         * selected and checked false becomes fully selected.
         */
        group.checked = !group.checked
        for (bean in group.files) {
            bean.selected = group.checked
        }
        /**
         * Rebinding this row calls setGroup on its child adapter, which refreshes every selection
         * icon in the grid too.
         */
        notifyItemChanged(position)
    }

    /**
     * Delete all selected files from all groups.
     */
    fun deleteSelected() {
        // runCatching swallows any exception from the loop; if one occurs, the rest of the pass
        // and the refresh are skipped.
        runCatching {
            val iterator = groups.iterator()
            // Explicit iterators allow removing entries while walking the lists, which a for-each
            // loop would reject with ConcurrentModificationException.
            while (iterator.hasNext()) {
                val group = iterator.next()
                val files = group.files
                val fileIterator = files.iterator()
                while (fileIterator.hasNext()) {
                    val bean = fileIterator.next()
                    if (bean.selected) {
                        File(bean.path).delete()
                        fileIterator.remove()
                    }
                }
                // Any group left with no files, including one already empty, is dropped.
                if (files.isEmpty()) {
                    iterator.remove()
                }
            }
            notifyDataSetChanged()
        }
    }

    /**
     * Share all selected files.
     */
    fun shareSelected() {
        val files = arrayListOf<Uri>()
        for (group in groups) {
            for (bean in group.files) {
                // Selected files without a uri are left out, so the shared list can be shorter
                // than the selection or empty.
                if (bean.selected && bean.uri != null) {
                    files.add(bean.uri!!)
                }
            }
        }
        MediaFileScanner.instance.shareFiles(files)
    }

    /**
     * ViewHolder creation and binding for group item.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MViewHolder {
        return MViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                    R.layout.item_img_parent_uv, parent, false
            )!!
        )
    }

    override fun onBindViewHolder(holder: MViewHolder, position: Int) {
        val binding = holder.binding as ItemImgParentUvBinding
        val group = groups[position]
        binding.tvName.text = group.name
        binding.tvSelectAll.setTextColor(if (group.checked) -0x92a03e else -0x4e4e4f)

        binding.tvSelectAll.setOnClickListener {
            toggleGroupSelection(group, position)
        }

        // Setup child RecyclerView (nested grid)
        val childAdapter: ImageChildAdapter?
        if (null == binding.rvChild.adapter) {
            // Disable animation for update
            if (binding.rvChild.itemAnimator is SimpleItemAnimator) {
                (binding.rvChild.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            }
            // Add grid decoration
            binding.rvChild.addItemDecoration(
                GridItemDecoration.GridItemDecorationBuilder(holder.itemView.context)
                    .setDividerSize(
                        AutoSizeUtils.dp2px(
                            holder.itemView.context, 15f
                        )
                    )
                    .build()
            )
            childAdapter = ImageChildAdapter(isVideo)
            binding.rvChild.adapter = childAdapter
        } else {
            childAdapter = binding.rvChild.adapter as ImageChildAdapter?
        }
        childAdapter?.setGroup(group)
        // Reassigned on every bind so the callback refreshes the position this row currently
        // shows.
        childAdapter?.onSelectionChanged = {
            notifyItemChanged(position)
        }
    }

    override fun getItemCount() = groups.size
}
