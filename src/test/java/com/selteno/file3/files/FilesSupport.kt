package com.selteno.file3.files

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.view.View.MeasureSpec
import androidx.recyclerview.widget.RecyclerView
import app.constants.StringDecoder
import app.util.MediaFileScanner
import com.selteno.file3.tool_uv.FileBean_uv
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLooper
import stubs.media.MediaStoreStandIn
import java.io.File

/** The hidden value the app's extra keys and permission names read. */
val hidden: String = StringDecoder.decode("", "")

/**
 * A getter, so each test reads its own application.
 */
val app get() = RuntimeEnvironment.getApplication()

/**
 * Registers MediaStoreStandIn under the "media" authority, so media queries reach it instead of
 * returning null.
 */
fun mediaStore() = Robolectric.setupContentProvider(MediaStoreStandIn::class.java, "media")

/** The public Download folder (apart from getExternalStorageDirectory() in Robolectric). */
val downloads: File get() = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)

/**
 * Grants the permission whose name is the hidden value.
 */
fun grantStorage() = shadowOf(app).grantPermissions(hidden)

/** A file (or, ending in "/", a folder) under external storage (or [root]), modified at [seconds]. */
fun file(rel: String, seconds: Long = 1000, root: File = Environment.getExternalStorageDirectory()): File {
    val f = File(root, rel)
    // A path ending in "/" only creates folders. A file gets its own relative path as its content,
    // so "old.txt" is 7 bytes long.
    if (rel.endsWith("/")) f.mkdirs() else { f.parentFile!!.mkdirs(); f.writeText(rel) }
    // setLastModified takes milliseconds, so the default of 1000 seconds becomes 1,000,000 ms.
    f.setLastModified(seconds * 1000)
    return f
}

/** The bean MediaFileScanner makes of a row, its date in seconds. */
fun bean(f: File, mime: String? = null) = FileBean_uv(
    f.path, f.name, f.length(), (f.lastModified() / 1000).toString(), false, mime,
    MediaFileScanner.getFileUri(MediaStore.Files.getContentUri(hidden), f, f.name.hashCode())
)

/** Lays [root] out and returns the item view at [i]. */
fun RecyclerView.item(i: Int, root: View = rootView): View {
    // Runs posted adapter updates first, so the layout sees the latest data.
    ShadowLooper.idleMainLooper()
    // Forces a fixed 1080×1920 measure and layout because Robolectric lays out nothing by itself.
    // Without it the view holder lookup gives null and the !! throws.
    root.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(1920, MeasureSpec.EXACTLY))
    root.layout(0, 0, 1080, 1920)
    return findViewHolderForAdapterPosition(i)!!.itemView
}

fun confirmLatestDialog() {
    (ShadowAlertDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    // Runs the work that the button click posted before the caller checks the result.
    ShadowLooper.idleMainLooper()
}
