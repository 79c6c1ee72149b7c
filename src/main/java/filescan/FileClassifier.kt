/*
 * Maps a file's lowercased extension to a junk group, so B.LOG is LOG; until prepare() fills the
 * map, every file is NONE.
 */
package filescan

import java.io.File

// Sorts a file into a junk group by its extension
object FileClassifier {
    private val types = HashMap<String, FileCategory>()

    fun prepare() {
        if (types.isNotEmpty()) return
        types["apk"] = FileCategory.APK
        types["log"] = FileCategory.LOG
        types["tmp"] = FileCategory.TEMP
        types["temp"] = FileCategory.TEMP
    }

    fun classify(file: File): FileCategory = types[file.extension.lowercase()] ?: FileCategory.NONE
}
