/*
 * Shows a list of file entries in a RecyclerView, either as one flat list or, in folder mode, as a
 * folder view that starts at the public Downloads directory. refreshFiles keeps the full bean list
 * in allFiles and builds displayedFiles from it. In folder mode it keeps only the direct children
 * of currentPath. Tapping a folder changes currentPath and filters the same cached list again, and
 * handleBackPressed walks back up to Downloads. A long press turns on selection mode, taps then
 * toggle each bean's selected flag, and deleteSelectedFiles removes the marked entries from disk
 * and from the list; every mode change is reported through onSelectionChanged.
 */
package com.selteno.file3.adapter

import android.os.Environment
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.constants.StringDecoder
import app.util.MediaFileScanner
import sdk.AdsLoader
import sdk.StatsTracker
import com.filecleansmart.clearup.R
import com.selteno.file3.databinding.ItemFileUvBinding
import com.selteno.file3.tool_uv.DateFormatter
import com.selteno.file3.tool_uv.FileBean_uv
import java.io.File

class FileAdapter_uv(
    private val folderMode: Boolean,
    private val onSelectionChanged: (Boolean) -> Unit
) :
    RecyclerView.Adapter<FileAdapter_uv.MViewHolder>() {

    class MViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Rows currently bound, rebuilt by refreshFiles and shrunk in place by deleteSelectedFiles.
     */
    private var displayedFiles: MutableList<FileBean_uv> = mutableListOf()
    /**
     * Last list passed to refreshFiles, reused when navigating so folder changes need no new data.
     */
    private var allFiles: List<FileBean_uv>? = null
    private var currentPath: String =
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).absolutePath
    private var selectionMode: Boolean = false


    /**
     * Depth-first: children are deleted before their folder, because File.delete does not remove a
     * non-empty directory; individual delete results are ignored.
     */
    private fun deleteRecursively(file: File) {
        file.listFiles()?.forEach { child ->
            if (child.isDirectory) {
                deleteRecursively(child)
            } else {
                child.delete()
            }
        }
        file.delete()
    }


    /**
     * Returns true when the back press was consumed. Leaving selection mode does not clear
     * selected flags; the next long press resets them.
     */
    fun handleBackPressed(): Boolean {
        if (selectionMode) {
            selectionMode = false
            this.onSelectionChanged(false)
            notifyDataSetChanged()
            return true
        }


        val downloadsPath =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).path
        // At the Downloads root the press is not consumed, so the caller handles it.
        if (currentPath.equals(downloadsPath, ignoreCase = true)) {
            return false
        }

        currentPath = File(currentPath).parent
        refreshFiles(allFiles)
        return true
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToParent is false because RecyclerView attaches the row view itself.
        return MViewHolder(DataBindingUtil.inflate(inflater, R.layout.item_file_uv, parent, false)!!)
    }

    override fun onBindViewHolder(holder: MViewHolder, position: Int) {
        val itemBinding = holder.binding as ItemFileUvBinding
        val bean = displayedFiles[position]
        val ivSelect = itemBinding.ivSelect
        ivSelect.visibility = if (selectionMode) View.VISIBLE else View.GONE
        // dateModified is in seconds and scaled to milliseconds, e.g. 60 becomes 60000.
        itemBinding.tvTime.text = DateFormatter.format(
            bean.dateModified.toLong() * 1000,
            StringDecoder.decode("", "")
        )
        ivSelect.setImageResource(if (bean.selected) R.mipmap.select_uv else R.mipmap.unselect_uv)
        itemBinding.tvName.text = bean.name

        val file = File(bean.path)
        if (file.isDirectory) {
            itemBinding.ivIcon.setImageResource(R.mipmap.floder_uv)
            itemBinding.tvSize.visibility = View.GONE
        } else {
            itemBinding.tvSize.visibility = View.VISIBLE
            val type = bean.mimeType
            // The first matching branch picks the icon; a null type skips the three prefix checks
            // and reaches the set lookup.
            when {
                type != null && type.startsWith(StringDecoder.decode("", "")) -> itemBinding.ivIcon.setImageResource(
                    R.mipmap.image_uv
                )

                type != null && type.startsWith(StringDecoder.decode("", "")) -> itemBinding.ivIcon.setImageResource(
                    R.mipmap.video_uv
                )

                type != null && type.startsWith(StringDecoder.decode("", "")) -> itemBinding.ivIcon.setImageResource(
                    R.mipmap.music_uv
                )

                MediaFileScanner.instance.mimeTypes.contains(type) -> itemBinding.ivIcon.setImageResource(
                    R.mipmap.doc_uv
                )

                else -> itemBinding.ivIcon.setImageResource(R.mipmap.wz_uv)
            }
            itemBinding.tvSize.text =
                Formatter.formatFileSize(itemBinding.root.context, bean.size)
        }

        // Entering selection mode unselects every displayed row; the event is always consumed so
        // no click follows.
        holder.itemView.setOnLongClickListener { view ->
            if (!selectionMode) {
                selectionMode = true
                displayedFiles.forEach { it.selected = false }
                notifyDataSetChanged()
                onSelectionChanged(selectionMode)
            }
            true
        }

        // In selection mode a tap toggles the row, otherwise it opens the folder or the file.
        holder.itemView.setOnClickListener { view ->
            if (selectionMode) {
                bean.selected = !bean.selected
                notifyItemChanged(position)
            } else if (file.isDirectory) {
                currentPath = bean.path
                refreshFiles(allFiles)
            } else {
                MediaFileScanner.instance.openFile(bean.path, bean.uri)
            }
        }
    }


    /**
     * Orders by dateModified ascending.
     */
    class ModifiedTimeComparator : Comparator<FileBean_uv> {
        override fun compare(o1: FileBean_uv, o2: FileBean_uv): Int {
            return compareValues(o1.dateModified.toLong(), o2.dateModified.toLong())
        }
    }

    /**
     * false sorts before true, so directories (negated to false) come before files.
     */
    class DirectoriesFirstComparator : Comparator<FileBean_uv> {
        override fun compare(o1: FileBean_uv, o2: FileBean_uv): Int {
            return compareValues(
                !File(o1.path).isDirectory,
                !File(o2.path).isDirectory
            )
        }
    }

    fun refreshFiles(list: List<FileBean_uv>?) {
        // A null list leaves the current rows and allFiles untouched.
        if (list == null) return

        displayedFiles.clear()
        notifyDataSetChanged()
        allFiles = list

        // Kotlin's sortedWith is stable, so after the reverse by time the folder-first sort keeps
        // newest-first order inside each group.
        if (this.folderMode) {
            // keep only the given files that sit directly in the current folder
            try {
                val directory = File(currentPath)
                // Each disk child is matched to a bean by path, so beans outside this folder and
                // children without a bean are both hidden. A failure while listing leaves the rows
                // collected so far.
                for (file in directory.listFiles()) {
                    val beans = allFiles
                    if (beans != null) {
                        for (bean in beans) {
                            try {
                                if (file.path == bean.path) {
                                    displayedFiles.add(bean)
                                    break
                                }
                            } catch (e: Throwable) {

                            }
                        }
                    }
                }
            } catch (e: Throwable) {

            }

            // newest first, then folders before files
            displayedFiles = displayedFiles
                .sortedWith(ModifiedTimeComparator())
                .reversed()
                .sortedWith(DirectoriesFirstComparator())
                .toMutableList()
        } else {
            // Non-folder mode shows the list as given, unsorted, and ignores currentPath.
            displayedFiles.addAll(allFiles!!)
        }
        AdsLoader.load()
        notifyDataSetChanged()
    }

    fun deleteSelectedFiles() {
        try {
            // The iterator lets rows be removed while walking; a throwable stops the loop, but
            // earlier deletions stay and the final refresh still runs.
            val iterator = displayedFiles.iterator()
            while (iterator.hasNext()) {
                val bean = iterator.next()
                if (bean.selected) {
                    val file = File(bean.path)
                    if (file.isDirectory) {
                        // Called once for each selected folder, before it is removed.
                        StatsTracker.track()
                        deleteRecursively(file)
                    } else {
                        file.delete()
                    }
                    iterator.remove()
                }
            }
        } catch (e: Throwable) {
            // ignore
        }
        // Selection mode stays on after deleting.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = displayedFiles.size
}
