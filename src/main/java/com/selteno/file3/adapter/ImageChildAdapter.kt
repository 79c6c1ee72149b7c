/*
 * Renders one FileGroup's files as a grid of thumbnails, each with a size label and a selection
 * icon, for images or videos depending on isVideo. The parent adapter supplies the group through
 * setGroup and a callback through onSelectionChanged. This adapter flips each file's selected flag
 * and keeps the group's checked flag equal to whether all files are selected, calling back only
 * when that flag changes.
 */
package com.selteno.file3.adapter

import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.filecleansmart.clearup.R
import com.selteno.file3.databinding.ItemImgChildUvBinding
import com.selteno.file3.tool_uv.FileBean_uv
import app.util.FileGroup
import app.util.MediaFileScanner
import java.io.File

class ImageChildAdapter(private val isVideo: Boolean) : RecyclerView.Adapter<ImageChildAdapter.MViewHolder>() {

    /**
     * Must be assigned before any selection icon is tapped, since reading an unset lateinit
     * property throws.
     */
    lateinit var onSelectionChanged: () -> Unit

    private var group: FileGroup? = null

    /**
     * Toggle selection for a single file item.
     * The group's checked state follows whether all its items are selected.
     */
    private fun toggleItemSelection(bean: FileBean_uv, position: Int) {
        bean.selected = !bean.selected
        notifyItemChanged(position)

        // Example: with 3 files and 2 selected, selecting the third gives allSelected true while
        // checked is still false, so checked is set and the parent row rebinds; a null group
        // counts as all selected.
        val allSelected = group?.let { selectedGroup ->
            selectedGroup.files.all { it.selected }
        } ?: true

        if (group == null || group?.checked != allSelected) {
            group?.checked = allSelected
            onSelectionChanged()
        }
    }

    /**
     * Open the file.
     */
    private fun openFile(bean: FileBean_uv) {
        MediaFileScanner.instance.openFile(bean.path, bean.uri)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MViewHolder {
        return MViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                    R.layout.item_img_child_uv, parent, false
            )!!
        )
    }

    override fun onBindViewHolder(holder: MViewHolder, position: Int) {
        val binding = holder.binding as ItemImgChildUvBinding
        // getItemCount returns 0 until setGroup stores a group, so no row binds while group is
        // null.
        val bean = group!!.files[position]
        binding.root.setOnClickListener {
            openFile(bean)
        }
        binding.videoTag.visibility = if (isVideo) View.VISIBLE else View.GONE
        binding.ivSelect.setImageResource(if (bean.selected) R.mipmap.select_uv else R.mipmap.unselect_uv)
        binding.tvSize.text = Formatter.formatFileSize(binding.root.context, bean.size)
        if (isVideo) {
            binding.ivThumb.setVideo(bean.path)
        } else {
            Glide.with(binding.ivThumb.context).load(File(bean.path))
                .into(binding.ivThumb)
        }

        binding.ivSelect.setOnClickListener {
            toggleItemSelection(bean, position)
        }
    }

    /**
     * Set the current file group to display.
     */
    fun setGroup(group: FileGroup) {
        this.group = group
        // Every row rebinds because the new group may differ from the previous one in size and
        // selection.
        notifyDataSetChanged()
    }

    override fun getItemCount() = group?.files?.size ?: 0

    class MViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)
}
