/*
 * Each junk group constant carries its own file list, byte total and selection and expansion flags
 * as shared state; scanning code fills them and reset() clears them before a new scan.
 */
package filescan

import com.filecleansmart.clearup.R
import java.util.Collections

// Junk groups of the file scan; NONE is a file that is not junk
enum class FileCategory(private val icon: Int, private val title: String) {
    NONE(R.mipmap.wz_uv, "Other files"),
    MATCHED_DIRECTORY(R.mipmap.floder_uv, "App cache"),
    APK(R.mipmap.main_download_uv, "Installation packages"),
    LOG(R.mipmap.doc_uv, "Log files"),
    TEMP(R.mipmap.main_temp_uv, "Temporary files"),
    OTHER(R.mipmap.wz_uv, "Other junk");

    /**
     * Synchronized so files can be added from scan threads while the UI reads; files() hands back
     * this same list.
     */
    val files: MutableList<FileEntry> = Collections.synchronizedList(mutableListOf())
    var totalSize: Long = 0L
    private var selected = true
    private var expanded = false
    private var partiallySelected = false

    // bytes of the selected files
    val size: Long get() = files.filter { it.selected }.sumOf { it.size }

    fun files(): List<FileEntry> = files

    fun totalSize() = totalSize

    fun isSelected() = selected

    fun setSelected(selected: Boolean) {
        this.selected = selected
    }

    fun isExpanded() = expanded

    fun setExpanded(expanded: Boolean) {
        this.expanded = expanded
    }

    fun setPartiallySelected(partiallySelected: Boolean) {
        this.partiallySelected = partiallySelected
    }

    fun iconRes() = icon

    fun label() = title

    /**
     * Returns the constant to its start state: no files, all selected, collapsed.
     */
    fun reset() {
        files.clear()
        totalSize = 0L
        selected = true
        expanded = false
        partiallySelected = false
    }
}
