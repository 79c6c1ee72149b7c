package com.selteno.file3.files

import android.graphics.Bitmap
import android.net.Uri
import android.view.KeyEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.util.FileGroup
import app.util.MediaFileScanner
import com.filecleansmart.clearup.R
import com.selteno.file3.ActivityLauncher
import com.selteno.file3.activity_uv.ImageListActivity_uv
import com.selteno.file3.tool_uv.MImageView_uv
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboCursor
import org.robolectric.shadows.ShadowContentResolver
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import com.selteno.file3.runUntil

@RunWith(RobolectricTestRunner::class)
class MediaListTest {
    @Before
    fun setUp() {
        mediaStore()
        grantStorage()
    }

    private fun open(launcher: ActivityLauncher): ImageListActivity_uv {
        val screen = Robolectric.buildActivity(ImageListActivity_uv::class.java, launcher.createIntent(app)).setup().get()
        // The adapter is set only after the first load, so waiting for it means the screen is
        // ready.
        assertTrue(runUntil { screen.adapter != null })
        return screen
    }

    /**
     * Lays out the group row, then its nested rvChild, and returns that child list's row.
     */
    private fun ImageListActivity_uv.child(group: Int, i: Int) =
        binding.list.item(group).findViewById<RecyclerView>(R.id.rvChild).item(i)

    @Test
    fun picturesListStaysEmptyUnderTheHiddenColumnsAndBackCloses() {
        val picture = file("Pictures/a.jpg")
        val screen = open(ActivityLauncher.PICTURES)
        assertTrue(screen.adapter!!.groups.isEmpty())
        assertTrue(picture.exists())
        screen.onKeyUp(KeyEvent.KEYCODE_BACK, null)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun videosListStaysEmptyThenAFedVideoShowsItsTagAndFrame() {
        val video = file("Movies/v.mp4")
        val frame = Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888)
        // Registers a 4×3 frame at time 1 for this path, so the retriever returns it as the
        // video's frame.
        ShadowMediaMetadataRetriever.addFrame(video.path, 1, frame)
        val screen = open(ActivityLauncher.VIDEOS)
        assertTrue(screen.adapter!!.groups.isEmpty())

        screen.viewModel.groups.value = listOf(FileGroup("", mutableListOf(bean(video, "video/mp4"))))
        val item = screen.child(0, 0)
        assertEquals(View.VISIBLE, item.findViewById<View>(R.id.videoTag).visibility)
        val cache = MImageView_uv.getBitmapCache()
        // The cache is keyed by path and filled off the main thread. A width of 4 shows the
        // registered frame was stored.
        assertTrue(runUntil { cache[video.path]?.width == 4 })
        // the cache counts each frame's bytes, against a share of the heap
        assertEquals(cache[video.path]!!.byteCount, cache.size())
        // The limit is at most an eighth of the maximum heap.
        assertTrue(cache.maxSize() <= Runtime.getRuntime().maxMemory() / 8)
    }

    @Test
    fun everyMediaQueryClosesItsCursorAndNoCursorGivesAnEmptyList() {
        // Bound references to the five queries, so each can be called the same way.
        val queries = with(MediaFileScanner) { listOf(::queryDownloadFiles, ::queryImages, ::queryAudio, ::queryVideos, ::queryDocuments) }
        // With no provider registered, each query sees a null cursor and returns an empty list.
        ShadowContentResolver.reset() // no provider: each query answers null
        queries.forEach { assertTrue(it().isEmpty()) }
        // Each query closes the cursor it was given, even when the cursor has no rows.
        queries.forEach {
            val cursor = RoboCursor()
            shadowOf(app.contentResolver).setCursor(cursor)
            it()
            assertTrue(cursor.isClosed)
        }
    }

    @Test
    fun picturesGroupSelectionFollowsItsItemsAndShareOpenDeleteActOnTheSelected() {
        val a = file("Pictures/a.jpg"); val b = file("Pictures/b.jpg"); val c = file("DCIM/c.jpg")
        val screen = open(ActivityLauncher.PICTURES)
        val first = FileGroup("", mutableListOf(bean(a), bean(b)))
        val second = FileGroup("", mutableListOf(bean(c)))
        screen.viewModel.groups.value = listOf(first, second)

        // Select-all on the first group checks the group and every file in it.
        screen.binding.list.item(0).findViewById<View>(R.id.tvSelectAll).performClick()
        assertTrue(first.checked && first.files.all { it.selected })
        // Unselecting b.jpg unchecks the group, and selecting it again checks the group once more.
        screen.child(0, 1).findViewById<View>(R.id.ivSelect).performClick()
        assertFalse(first.checked)
        screen.child(0, 1).findViewById<View>(R.id.ivSelect).performClick()
        assertTrue(first.checked)

        // Share sends the uris of the selected files, those of the first group, as a list extra.
        screen.binding.ivShare.performClick()
        val share = shadowOf(app).nextStartedActivity
        assertEquals(first.files.map { it.uri }, share.getParcelableArrayListExtra<Uri>(hidden))

        // A tap on a file opens a viewer with that file's uri.
        screen.child(1, 0).performClick()
        assertEquals(second.files[0].uri, shadowOf(app).nextStartedActivity.data)

        screen.binding.ivDelete.performClick()
        confirmLatestDialog()
        assertFalse(a.exists() || b.exists())
        assertTrue(c.exists())
        // Delete removes only the selected files and drops the group it emptied, so only the
        // second group is left.
        assertEquals(listOf(second), screen.adapter!!.groups)
        assertEquals(1, screen.binding.list.adapter!!.itemCount)
    }
}
