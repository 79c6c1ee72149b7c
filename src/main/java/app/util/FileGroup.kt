/*
 * A named file group that starts unchecked; files holds the caller's list itself, not a copy.
 */
package app.util

import com.selteno.file3.tool_uv.FileBean_uv

class FileGroup(val name: String, val files: MutableList<FileBean_uv>) {
    var checked = false
}
