/*
 * Lists files from the MediaStore and hands them to other apps. Each query method runs a content
 * resolver query on one collection and walks the cursor row by row. It keeps rows whose path still
 * exists on disk and passes that method's own filter, turning each into a FileBean_uv that holds
 * path, name, size, modified date, guessed MIME type and a uri from getFileUri. Every per-row read
 * sits inside runCatching, so a failing row is dropped and the walk continues. openFile and
 * shareFiles take such uris and launch other activities from the application context, swallowing
 * any exception.
 */
package app.util

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.core.content.FileProvider
import app.constants.StringDecoder
import com.selteno.file3.App
import com.selteno.file3.tool_uv.FileBean_uv
import java.io.File
import java.net.URLConnection

object MediaFileScanner {
    /**
     * Returns the object itself, so MediaFileScanner.instance.x and MediaFileScanner.x reach the
     * same members.
     */
    val instance get() = this

    /**
     * Nine decoded MIME type strings that queryDocuments compares by exact, case-sensitive
     * equality against each file's guessed type.
     */
    val mimeTypes = arrayOf(
        StringDecoder.decode("", ""),
        StringDecoder.decode("", ""),
        StringDecoder.decode("", ""),
        StringDecoder.decode("", ""),
        StringDecoder.decode("", ""),
        StringDecoder.decode("", ""),
        StringDecoder.decode("", ""),
        StringDecoder.decode("", ""),
        StringDecoder.decode("", "")
    )

    // Builds a content uri from the media id, falling back to a FileProvider uri
    fun getFileUri(contentUri: Uri, file: File, id: Int): Uri {
        // On API levels above M (24 and later) the uri is the collection uri with the row id
        // appended as a path segment, e.g. id 42 adds "/42". On 23 and below it is a plain file
        // uri built from the path.
        val fileUri: Uri? = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            Uri.withAppendedPath(
                contentUri,
                "$id"
            )
        }else {
            Uri.fromFile(
                file
            )
        }
        // Authority handed to FileProvider; getUriForFile throws if it does not match a provider
        // configured for the app.
        val authority = StringDecoder.decode("", "")
        return fileUri ?: FileProvider.getUriForFile(
            App.instance,
            authority,
            file
        )
    }

    /**
     * Returns existing files under the public Downloads directory, taken from the Files
     * collection; these entries carry a null MIME type.
     */
    fun queryDownloadFiles(): List<FileBean_uv> {
        val list = ArrayList<FileBean_uv>()
        val downloadPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).absolutePath
        // Projection and selection are null, so every column and every row come back, and only the
        // sort order string is supplied.
        val cursor = App.instance.contentResolver.query(
            MediaStore.Files.getContentUri(StringDecoder.decode("", "")),
            null,
            null,
            null,
            StringDecoder.decode("", "")
        )
        // On an empty cursor the loop body still runs once with no current row. That read throws,
        // runCatching drops it, and moveToNext returning false ends the loop. A null cursor fails
        // at cursor!! inside runCatching in the same way and yields an empty list.
        cursor?.moveToFirst()
        while (true) {
            runCatching {
                val dateModifiedIndex = cursor!!.getColumnIndexOrThrow(StringDecoder.decode("", ""))
                val pathIndex = cursor.getColumnIndexOrThrow(StringDecoder.decode("", ""))
                val idIndex = cursor.getColumnIndexOrThrow(StringDecoder.decode("", ""))
                val path = cursor.getString(pathIndex)
                val file = File(path)
                if (file.exists()) {
                    // A case-insensitive prefix match keeps entries in Downloads and its
                    // subfolders. The inequality drops the row for the directory itself:
                    // "/storage/emulated/0/Download" is excluded, while
                    // "/storage/emulated/0/Download/a.pdf" is kept.
                    if (path.startsWith(downloadPath, true) && path != downloadPath) {
                        val name = file.name
                        val size = file.length()
                        val dateModified = cursor.getString(dateModifiedIndex)
                        val contentUri = MediaStore.Files.getContentUri(StringDecoder.decode("", ""))
                        val id = cursor.getInt(idIndex)
                        val fileUri = getFileUri(contentUri, file, id)
                        list.add(FileBean_uv(path, name, size, dateModified, false, null, fileUri))
                    }
                }
            }
            // Advances after every row, kept or not; a null cursor yields false, so the loop
            // stops.
            val hasNext = cursor?.moveToNext() ?: false

            if (! hasNext) break
        }
        // Reached after the loop ends, because per-row exceptions are caught above and cannot skip
        // it.
        cursor?.close()
        return list
    }

    /**
     * Opens the file with whichever app handles the decoded intent action; fileUri is expected to
     * be the uri built for this path by getFileUri.
     */
    fun openFile(path: String, fileUri: Uri?) {
        runCatching {
            // A missing file shows a toast, and this return leaves openFile itself because
            // runCatching's lambda is inline.
            if (!File(path).exists()) {
                ToastHelper.show(StringDecoder.decode("", ""))
                return
            }

            val intent = Intent(StringDecoder.decode("", ""))
            // The type is guessed from the file name alone and is null for unknown extensions.
            intent.setDataAndType(fileUri, URLConnection.guessContentTypeFromName(File(path).name))
            // Required because the activity is started from the application context rather than
            // from an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // On API 24 and later, each activity that can handle the intent is granted read and
            // write access to fileUri before launch.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION)
                val resInfoList =
                    App.instance.packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
                for (resolveInfo in resInfoList) {
                    App.instance.grantUriPermission(
                        resolveInfo.activityInfo.packageName,
                        fileUri,
                        Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                    )
                }
            }
            // If no app handles the intent, startActivity throws and runCatching discards the
            // error without notice.
            App.instance.startActivity(intent)
        }
    }

    /**
     * Lists existing image files from the external Images collection with guessed MIME types;
     * their uris are built on that collection.
     */
    fun queryImages(): List<FileBean_uv> {
        val list = ArrayList<FileBean_uv>()
        val cursor = App.instance.contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            null,
            null,
            null,
            StringDecoder.decode("", "")
        )
        cursor?.moveToFirst()
        while (true) {
            runCatching {
                val dateModifiedIndex = cursor!!.getColumnIndexOrThrow(StringDecoder.decode("", ""))
                val pathIndex = cursor.getColumnIndexOrThrow(StringDecoder.decode("", ""))
                val idIndex = cursor.getColumnIndexOrThrow(StringDecoder.decode("", ""))
                val path = cursor.getString(pathIndex)
                val file = File(path)
                if (file.exists()) {
                    val name = file.name
                    val size = file.length()
                    val dateModified = cursor.getString(dateModifiedIndex)
                    val mimeType = guessMimeType(file)
                    val contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    val id = cursor.getInt(idIndex)
                    val fileUri = getFileUri(contentUri, file, id)

                    list.add(
                        FileBean_uv(
                            path,
                            name,
                            size,
                            dateModified,
                            false,
                            mimeType,
                            fileUri
                        )
                    )
                }
            }
            val hasNext = cursor?.moveToNext() ?: false

            if (! hasNext) break
        }
        cursor?.close()
        return list

    }

    /**
     * Follows the same row walk as queryImages, over the external Audio collection.
     */
    fun queryAudio(): List<FileBean_uv> {
        val list = ArrayList<FileBean_uv>()
        val cursor = App.instance.contentResolver.query(
            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
            null,
            null,
            null,
            StringDecoder.decode("", "")
        )
        cursor?.moveToFirst()
        while (true) {
            runCatching {
                val dateModifiedIndex = cursor!!.getColumnIndexOrThrow(StringDecoder.decode("", ""))
                val pathIndex = cursor.getColumnIndexOrThrow(StringDecoder.decode("", ""))
                val idIndex = cursor.getColumnIndexOrThrow(StringDecoder.decode("", ""))
                val path = cursor.getString(pathIndex)
                val file = File(path)
                if (file.exists()) {
                    val name = file.name
                    val size = file.length()
                    val dateModified = cursor.getString(dateModifiedIndex)
                    val mimeType = guessMimeType(file)
                    val contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                    val id = cursor.getInt(idIndex)
                    val fileUri = getFileUri(contentUri, file, id)

                    list.add(
                        FileBean_uv(
                            path,
                            name,
                            size,
                            dateModified,
                            false,
                            mimeType,
                            fileUri
                        )
                    )
                }
            }
            val hasNext = cursor?.moveToNext() ?: false

            if (! hasNext) break
        }
        cursor?.close()
        return list
    }

    /**
     * Follows the same row walk as queryImages, over the external Video collection.
     */
    fun queryVideos(): List<FileBean_uv> {
        val list = ArrayList<FileBean_uv>()
        val cursor = App.instance.contentResolver.query(
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
            null,
            null,
            null,
            StringDecoder.decode("", "")
        )
        cursor?.moveToFirst()
        while (true) {
            runCatching {
                // getColumnIndex returns -1 for a missing column instead of throwing. The later
                // read with that index then fails inside runCatching, and the row is skipped.
                val dateModifiedIndex = cursor!!.getColumnIndex(StringDecoder.decode("", ""))
                val pathIndex = cursor.getColumnIndex(StringDecoder.decode("", ""))
                val idIndex = cursor.getColumnIndex(StringDecoder.decode("", ""))
                val path = cursor.getString(pathIndex)
                val file = File(path)
                if (file.exists()) {
                    val name = file.name
                    val size = file.length()
                    val dateModified = cursor.getString(dateModifiedIndex)
                    val mimeType = guessMimeType(file)
                    val contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                    val id = cursor.getInt(idIndex)
                    val fileUri = getFileUri(contentUri, file, id)

                    list.add(
                        FileBean_uv(
                            path,
                            name,
                            size,
                            dateModified,
                            false,
                            mimeType,
                            fileUri
                        )
                    )
                }
            }
            val hasNext = cursor?.moveToNext() ?: false

            if (! hasNext) break
        }
        cursor?.close()
        return list
    }

    /**
     * Lists files from the Files collection whose guessed MIME type is one of mimeTypes.
     */
    fun queryDocuments(): List<FileBean_uv> {
        val list = ArrayList<FileBean_uv>()
        val cursor = App.instance.contentResolver.query(
            MediaStore.Files.getContentUri(StringDecoder.decode("", "")),
            null,
            null,
            null,
            StringDecoder.decode("", "")
        )
        cursor?.moveToFirst()
        while (true) {
            runCatching {
                val dateModifiedIndex = cursor!!.getColumnIndexOrThrow(StringDecoder.decode("", ""))
                val pathIndex = cursor.getColumnIndexOrThrow(StringDecoder.decode("", ""))
                val idIndex = cursor.getColumnIndexOrThrow(StringDecoder.decode("", ""))
                val path = cursor.getString(pathIndex)
                val file = File(path)
                // Computed before the existence check because the filter below needs it; a null
                // guess never equals any entry.
                val mimeType = guessMimeType(file)
                // Only files whose guessed type is one of the known document types
                if (file.exists() && mimeType in mimeTypes) {
                    val name = file.name
                    val size = file.length()
                    val dateModified = cursor.getString(dateModifiedIndex)
                    val contentUri = MediaStore.Files.getContentUri(StringDecoder.decode("", ""))
                    val id = cursor.getInt(idIndex)
                    val fileUri = getFileUri(contentUri, file, id)

                    list.add(
                        FileBean_uv(
                            path,
                            name,
                            size,
                            dateModified,
                            false,
                            mimeType,
                            fileUri
                        )
                    )
                }
            }
            val hasNext = cursor?.moveToNext() ?: false

            if (! hasNext) break
        }
        cursor?.close()
        return list
    }

    /**
     * Returns the same array instance queryDocuments filters with, not a copy, so writes through
     * it change that filter.
     */
    fun documentMimeTypes(): Array<String> {
        return mimeTypes
    }

    /**
     * Looks up the type from the extension only, e.g. "photo.jpg" gives "image/jpeg". Unknown
     * extensions give null, and any exception also maps to null.
     */
    private fun guessMimeType(file: File): String? {
        return runCatching {
            URLConnection.guessContentTypeFromName(file.name)
        }.getOrDefault(null)
    }

    /**
     * Sends all uris in one intent as a parcelable list extra. An empty list returns before any
     * intent is built, and launch failures are swallowed.
     */
    fun shareFiles(files: ArrayList<Uri>) {
        if (files.isEmpty()) {
            return
        }
        runCatching {
            val shareIntent = Intent(StringDecoder.decode("", ""))
            // A single type string is set for the whole batch, whatever the individual files are.
            shareIntent.type = StringDecoder.decode("", "")
            shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            shareIntent.putParcelableArrayListExtra(
                StringDecoder.decode("", ""), files
            )
            App.instance.startActivity(
                shareIntent
            )
        }
    }
}
