package com.selteno.file3.files

import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import com.filecleansmart.clearup.R
import com.selteno.file3.ActivityLauncher
import com.selteno.file3.activity_uv.FileListActivity_uv
import com.selteno.file3.runUntil
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FileListTest {
    @Before
    fun setUp() {
        mediaStore()
        grantStorage()
    }

    /** Opens the list as the launcher does; the hidden column names leave it empty: "0" + "" + "0" + "". */
    private fun open(launcher: ActivityLauncher): FileListActivity_uv {
        // setup() runs create, start, resume and visible before the load is awaited.
        val screen = Robolectric.buildActivity(FileListActivity_uv::class.java, launcher.createIntent(app)).setup().get()
        // A filled description shows that the first load has finished.
        assertTrue(runUntil { screen.binding.tvDesc.text.isNotEmpty() })
        assertEquals("00", screen.binding.tvDesc.text.toString())
        assertEquals(0, screen.adapter!!.itemCount)
        return screen
    }

    /**
     * Reads the tvName of each row. item() forces a layout so every view holder exists.
     */
    private fun FileListActivity_uv.names() =
        (0 until adapter!!.itemCount).map { binding.list.item(it).findViewById<TextView>(R.id.tvName).text.toString() }

    /**
     * Sends BACK straight to onKeyUp with a null event, as the screen's back handling reads it.
     */
    private fun FileListActivity_uv.back() = onKeyUp(KeyEvent.KEYCODE_BACK, null)

    @Test
    fun documentsListStaysEmptyUnderTheHiddenColumns() {
        file("Documents/a.pdf")
        open(ActivityLauncher.DOCUMENTS)
    }

    @Test
    fun audioListStaysEmptyUnderTheHiddenColumns() {
        file("Music/a.mp3")
        open(ActivityLauncher.AUDIO)
    }

    @Test
    fun downloadsListStaysEmptyAndBackLeaves() {
        val a = file("a.txt", root = downloads)
        val screen = open(ActivityLauncher.DOWNLOADS)
        // With nothing selected, back finishes the screen and deletes nothing.
        screen.back()
        assertTrue(screen.isFinishing)
        assertTrue(a.exists())
    }

    @Test
    fun listOpensOnTapSelectsOnLongPressAndDeletesAfterConfirm() {
        val a = file("Documents/a.pdf"); val b = file("Documents/b.txt")
        val screen = open(ActivityLauncher.DOCUMENTS)
        val beans = listOf(bean(a, "application/pdf"), bean(b, "text/plain"))
        // Posting to the LiveData redraws the list: 0 folders and 2 files give "02".
        screen.viewModel.files.value = beans
        assertEquals("02", screen.binding.tvDesc.text.toString())
        assertEquals(listOf("a.pdf", "b.txt"), screen.names())

        // A tap outside selection mode opens a viewer whose data is the bean's uri.
        screen.binding.list.item(0).performClick()
        assertEquals(beans[0].uri, shadowOf(app).nextStartedActivity.data)

        // A long press only enters selection mode: a.pdf stays unselected and survives the delete,
        // while the tap on b.txt selects it.
        screen.binding.list.item(0).performLongClick()
        assertEquals(View.VISIBLE, screen.binding.liDelete.visibility)
        screen.binding.list.item(1).performClick()
        screen.binding.btnDelete.performClick()
        confirmLatestDialog()
        assertTrue(a.exists())
        assertFalse(b.exists())
        assertEquals(listOf("a.pdf"), screen.names())

        // In selection mode, back leaves selection mode instead of finishing.
        screen.back()
        assertEquals(View.GONE, screen.binding.liDelete.visibility)
        assertFalse(screen.isFinishing)
    }

    @Test
    fun downloadsFolderModeOrdersEntersGoesUpAndDeletesFoldersRecursively() {
        // Dates are in seconds: old 100, new 300, inner 50, deep 10, deepDir 60, sub 200. The two
        // folders and four files give "24".
        val old = file("old.txt", 100, downloads); val new = file("new.txt", 300, downloads)
        val inner = file("sub/inner.txt", 50, downloads); val deep = file("sub/deep/x.txt", 10, downloads)
        val deepDir = file("sub/deep/", 60, downloads); val sub = file("sub/", 200, downloads)
        val screen = open(ActivityLauncher.DOWNLOADS)
        screen.viewModel.files.value = listOf(old, inner, deep, new, deepDir, sub).map { bean(it) }
        assertEquals("24", screen.binding.tvDesc.text.toString())
        // The top level lists only direct children of Download, folders first, then files newest
        // first: new (300) before old (100).
        assertEquals(listOf("sub", "new.txt", "old.txt"), screen.names())

        // Tapping a folder opens its contents, which are again listed with the folder first.
        screen.binding.list.item(0).performClick()
        assertEquals(listOf("deep", "inner.txt"), screen.names())
        // Back inside a folder goes up one level and does not finish.
        screen.back()
        assertEquals(listOf("sub", "new.txt", "old.txt"), screen.names())
        assertFalse(screen.isFinishing)

        screen.binding.list.item(0).performLongClick()
        screen.binding.list.item(0).performClick()
        screen.binding.btnDelete.performClick()
        confirmLatestDialog()
        // Deleting a folder removes everything below it.
        assertFalse(sub.exists() || inner.exists() || deep.exists())
        assertTrue(old.exists() && new.exists())
        assertEquals(listOf("new.txt", "old.txt"), screen.names())

        // After the delete, one back still keeps the screen open and the second finishes it.
        screen.back()
        assertFalse(screen.isFinishing)
        screen.back()
        assertTrue(screen.isFinishing)
    }
}
