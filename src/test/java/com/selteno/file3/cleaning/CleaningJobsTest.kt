/*
 * Runs the cleaning screens end to end under Robolectric: the tools tab, the junk scan list and
 * delete, the clean progress screen, the result shortcuts, temperature cleaning and battery.
 * Top-level helpers reset the shared scan state, advance the looper and lay out RecyclerViews so
 * row view holders exist; each test then drives a screen and reads its binding.
 */
package com.selteno.file3.cleaning

import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.BatteryManager
import android.os.Environment
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.filecleansmart.clearup.R
import com.selteno.file3.ActivityLauncher
import com.selteno.file3.activity_uv.*
import com.selteno.file3.activity_uv.CleanActivity_uv.CleanMode
import com.selteno.file3.activity_uv.fragment_uv.Fragment2_uv
import com.selteno.file3.adapter.FileScanResultAdapter_uv
import com.selteno.file3.databinding.ItemFileScanResultUvBinding
import com.selteno.file3.formatFileSize
import com.selteno.file3.runUntil
import com.selteno.file3.splitFileSize
import com.selteno.file3.tool_uv.scan.FileScanViewModel_uv
import filescan.FileCategory
import filescan.FileCategory.*
import filescan.ScanState.*
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric.buildActivity
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.io.File
import java.time.Duration
import java.util.concurrent.CountDownLatch

val app get() = RuntimeEnvironment.getApplication()

/**
 * The view-model singleton and the FileCategory constants hold scan state outside any activity, so
 * each test gets a new view-model and reset categories.
 */
fun freshScan() {
    FileScanViewModel_uv.instance = FileScanViewModel_uv()
    FileCategory.values().forEach { it.reset() }
}

val android.widget.TextView.t get() = text.toString()

fun idleFor(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

/**
 * Measures and lays out at 1080×4000 px so rows get view holders; findViewHolderForAdapterPosition
 * gives null for positions not laid out.
 */
fun RecyclerView.laidOut() = apply {
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
    layout(0, 0, 1080, 4000)
}

/** The row of a category in [a]'s result list, laid out. */
fun row(a: FileCleanActivity_uv, c: FileCategory): ItemFileScanResultUvBinding {
    // Lets pending adapter updates run before the list is laid out.
    idleFor(50)
    val list = a.binding.list.laidOut()
    val holder = list.findViewHolderForAdapterPosition((list.adapter as FileScanResultAdapter_uv).items.indexOf(c))
    return (holder as FileScanResultAdapter_uv.MViewHolder).binding as ItemFileScanResultUvBinding
}

@RunWith(RobolectricTestRunner::class)
class CleaningJobsTest {
    @Before
    fun setUp() = freshScan()

    @Test
    fun toolsTabStopsAtTheHiddenMemoryServiceName() {
        val main = buildActivity(MainActivity::class.java)
        val e = assertThrows(NullPointerException::class.java) { main.setup() }
        // The top stack frame pins where setup stops, so a throw from anywhere else fails the
        // test.
        assertEquals("updateMemoryInfo", e.stackTrace[0].methodName)
        // The fragment was attached before the throw, so its binding can still be read.
        val tools = main.get().supportFragmentManager.fragments.filterIsInstance<Fragment2_uv>().single()
        // the junk size shows the idle scan; RAM text, ring and cards are never reached
        assertEquals(formatFileSize(app, 0), tools.binding.tvFileSize.t)
        assertEquals("", tools.binding.tvRamUse.t)
        assertEquals(0f, tools.binding.progressBar.progress)
        assertNull(tools.binding.list.adapter)
    }

    @Test
    fun junkCleanScansListsAndDeletesTheSelected() {
        shadowOf(app).grantPermissions("")
        val ext = Environment.getExternalStorageDirectory()
        // Junk on disk: b.apk with 3 bytes at the root, a.log with 5 bytes in d, and keep.txt with
        // 1 byte, whose extension maps to no junk group.
        val apk = File(ext, "b.apk").apply { writeText("123") }
        val log = File(ext, "d/a.log").apply { parentFile!!.mkdirs(); writeText("12345") }
        val keep = File(ext, "d/keep.txt").apply { writeText("x") }
        val vm = FileScanViewModel_uv.instance
        // Ten tasks wait on the latch ahead of the scan's own work in vm.executor, so the screen
        // can be read mid-scan.
        val hold = CountDownLatch(1)
        repeat(10) { vm.executor.submit { hold.await() } }
        val a = buildActivity(FileCleanActivity_uv::class.java, ActivityLauncher.FILE_CLEAN.createIntent(app)).setup().get()
        // while the folders wait their turn: live size of the root's junk and the path being scanned
        assertTrue(runUntil { a.binding.layoutScan.totalText.t == ext.path })
        // Only the root's b.apk is counted so far: 3 bytes.
        assertEquals(splitFileSize(app, 3)[0], a.binding.layoutScan.totalSizeText.t)
        assertEquals(View.VISIBLE, row(a, APK).selectingView.visibility)
        // Releases the waiting tasks so the folder walks can run.
        hold.countDown()
        assertTrue(runUntil { a.binding.liBtn.visibility == View.VISIBLE })
        // the hidden root path is the storage root itself, so each folder is walked twice
        assertEquals(listOf(log, log), LOG.files.map { it.file })
        // 3 for the apk plus 5 twice for the log entries gives 13; keep.txt adds nothing.
        assertEquals(splitFileSize(app, 13)[0], a.binding.layoutScan.totalSizeText.t)
        assertEquals(formatFileSize(app, 3), row(a, APK).sizeText.t)
        // Tapping the header expands the LOG row to show its two entries.
        row(a, LOG).header.performClick()
        assertEquals(2, row(a, LOG).fileList.adapter!!.itemCount)
        assertEquals(View.VISIBLE, row(a, LOG).fileList.visibility)
        // Categories start selected, so this tap deselects APK and leaves the two log entries: 10
        // bytes selected.
        row(a, APK).selectAllIcon.performClick()
        assertEquals(formatFileSize(app, 10), a.binding.layoutScan.totalText.t)

        a.binding.btnClean.performClick()
        assertTrue(runUntil { a.isFinishing })
        val clean = shadowOf(app).nextStartedActivity
        assertEquals(CleanActivity_uv::class.java.name, clean.component!!.className)
        assertEquals(CleanMode.FILE_SCAN, clean.getSerializableExtra(""))
        // snapshotBytes keeps the selected 10 bytes for the clean and result screens.
        assertEquals(10L, vm.snapshotBytes)
        assertFalse(log.exists())
        // The deselected apk and the text file that is not junk both survive.
        assertTrue(apk.exists() && keep.exists())
        // once the delete is through, the screen scans again
        assertTrue(runUntil { vm.state.value == IDLE })
        val again = buildActivity(FileCleanActivity_uv::class.java).setup().get()
        assertTrue(runUntil { vm.state.value == SCANNED })
        // The rescan finds only b.apk, 3 bytes, since a.log is gone.
        assertEquals(3L, vm.totalBytes)
    }

    @Test
    fun cleanScreenRunsToTheResult() {
        // Seeds the total that the clean screen shows as its description.
        FileScanViewModel_uv.instance.totalBytes = 2048
        CleanActivity_uv.send(CleanMode.FILE_SCAN)
        val c = buildActivity(CleanActivity_uv::class.java, shadowOf(app).nextStartedActivity).setup().get()
        idleFor(1000)
        assertEquals(formatFileSize(app, 2048), c.binding.descText.t)
        val shown = c.binding.percentText.t
        // One second in, the percentage lies between 1 and 99, so the run is mid-way.
        assertTrue(shown, shown.removeSuffix("%").toInt() in 1..99)
        c.binding.titleView.findViewById<View>(R.id.ivBack_uv).performClick()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(dialog.isShowing)
        // The negative button closes the dialog without leaving, so the run goes on to the result
        // screen.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idleFor(4000)
        val result = shadowOf(app).nextStartedActivity
        assertEquals(ResultActivity_uv::class.java.name, result.component!!.className)
        assertEquals(CleanMode.FILE_SCAN, result.getSerializableExtra(""))
        assertEquals("99%", c.binding.percentText.t)
        assertTrue(c.isFinishing)
        // Reaching the result clears totalBytes to 0.
        assertEquals(0L, FileScanViewModel_uv.instance.totalBytes)
    }

    @Test
    fun resultShowsTheCleanedSizeAndShortcuts() {
        FileScanViewModel_uv.instance.snapshotBytes = 2048
        ResultActivity_uv.start(CleanMode.FILE_SCAN)
        val r = buildActivity(ResultActivity_uv::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val size = splitFileSize(app, 2048)
        // splitFileSize gives number and unit; the result header shows them in the views whose ids
        // are list and layoutScan.
        assertEquals(size[0], r.binding.layoutScan.list.t)
        assertEquals(size[1], r.binding.layoutScan.layoutScan.t)
        assertEquals(View.GONE, r.binding.image.visibility)
        assertEquals(3, r.binding.list.adapter!!.itemCount)
        // Each row is clicked after a fresh layout, and its started intent is taken in turn.
        val opened = (0..2).map { r.binding.list.laidOut().findViewHolderForAdapterPosition(it)!!.itemView.performClick(); shadowOf(r).nextStartedActivity }
        assertEquals(listOf(AcceleratorActivity_uv::class.java.name, AcceleratorActivity_uv::class.java.name, BatteryActivity_uv::class.java.name),
            opened.map { it.component!!.className })
        // Only the two accelerator intents carry a mode; the battery intent is left out.
        assertEquals(listOf(CleanMode.FIRST, CleanMode.MEMORY), opened.take(2).map { it.getSerializableExtra("") })
    }

    @Test
    fun tempCleanStopsAtTheHiddenMemoryServiceName() {
        val notes = "org.example.notes"
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = notes; applicationInfo = ApplicationInfo().apply { packageName = notes } })
        // Stops after start, since resume throws below and the receiver has to be checked first.
        val acc = buildActivity(AcceleratorActivity_uv::class.java, ActivityLauncher.TEMP_CLEAN.createIntent(app)).create().start()
        // the battery-temperature receiver is registered, but under the hidden action: the real broadcast misses it
        assertTrue(shadowOf(app).registeredReceivers.any { it.broadcastReceiver is AcceleratorActivity_uv.BatteryBroadcastReceiver_uv })
        app.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_TEMPERATURE, 310))
        idleFor(10)
        assertEquals("", acc.get().binding.progress.t)
        // resume throws from updateMemory, yet the list already holds one row.
        val e = assertThrows(NullPointerException::class.java) { acc.resume() }
        assertEquals("updateMemory", e.stackTrace[0].methodName)
        assertEquals("", acc.get().binding.pathText.t)
        assertEquals(1, acc.get().binding.list.adapter!!.itemCount)
    }

    @Test
    fun batteryShowsCapacityAndOptimizeOpensBatteryMode() {
        val b = buildActivity(BatteryActivity_uv::class.java, ActivityLauncher.BATTERY.createIntent(app)).setup().get()
        // the power profile's class name is hidden: capacity 0
        assertEquals("0", b.binding.batteryPctText.t)
        app.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 50)
            .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING))
        idleFor(10)
        // Level 50 while charging still leaves both texts empty.
        assertEquals("", b.binding.progressText.t)
        assertEquals("", b.binding.timeText.t)
        b.binding.btnUv.performClick()
        val next = shadowOf(b).nextStartedActivity
        assertEquals(AcceleratorActivity_uv::class.java.name, next.component!!.className)
        assertEquals(CleanMode.BATTERY, next.getSerializableExtra(""))
        // The optimize button opens the accelerator in BATTERY mode and closes the battery screen.
        assertTrue(b.isFinishing)
    }
}
