// Stand-in for the platform MediaStore provider (authority "media"), which Robolectric lacks: answers Files, Images, Audio and Video queries from the files under external storage.
package stubs.media

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Environment
import java.net.URLConnection

class MediaStoreStandIn : ContentProvider() {
    override fun onCreate() = true

    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?
    ): Cursor {
        val kind = KINDS.entries.firstOrNull { it.key in uri.pathSegments }?.value
        @Suppress("DEPRECATION")
        val rows = Environment.getExternalStorageDirectory().walk().filter { it.isFile }.mapIndexed { i, f ->
            arrayOf<Any?>(i + 1L, f.absolutePath, f.name, f.length(), f.lastModified() / 1000,
                URLConnection.guessContentTypeFromName(f.name))
        }.filter { kind == null || (it[5] as String?)?.startsWith(kind) == true }.toMutableList()
        val order = sortOrder.orEmpty().trim().split(Regex("\\s+"))
        if (order[0].isNotEmpty()) {
            val column = COLUMNS.indexOf(order[0])
            val comparator = compareBy<Array<Any?>> { it[column] as Comparable<*>? }
            rows.sortWith(if (order.getOrNull(1).equals("DESC", true)) comparator.reversed() else comparator)
        }
        val columns = projection ?: COLUMNS
        val cursor = MatrixCursor(columns)
        rows.forEach { row -> cursor.addRow(columns.map { row[COLUMNS.indexOf(it)] }) }
        return cursor
    }

    override fun getType(uri: Uri): String? = null

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0

    companion object {
        /** The real MediaStore column names: _id, _data, _display_name, _size, date_modified (seconds), mime_type. */
        private val COLUMNS = arrayOf("_id", "_data", "_display_name", "_size", "date_modified", "mime_type")
        private val KINDS = mapOf("images" to "image/", "audio" to "audio/", "video" to "video/")
    }
}
