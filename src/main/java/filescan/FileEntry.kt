/*
 * Pairs a scanned file with its byte size and a selection flag that starts true.
 */
package filescan

import java.io.File

class FileEntry(val file: File, val size: Long) {
    @JvmField
    var selected = true

    fun file() = file

    fun size() = size

    fun isSelected() = selected

    fun setSelected(selected: Boolean) {
        this.selected = selected
    }
}
