/*
 * Robolectric tests of the junk-file scan: which file names the classifier counts, how the shared
 * FileScanViewModel_uv.instance moves through its states and deletes, how the clean screen sums
 * the selected bytes, and how the clean, result and accelerator screens behave. The view model and
 * the category objects (LOG, APK, MATCHED_DIRECTORY) are singletons whose file lists carry over
 * between tests, so setUp runs freshScan() before every test. Test files are written under the
 * external storage directory that Robolectric provides.
 */
package com.selteno.file3.cleaning

import android.content.DialogInterface
import android.os.Environment
import android.view.View
import com.filecleansmart.clearup.R
import com.selteno.file3.App
import com.selteno.file3.activity_uv.*
import com.selteno.file3.activity_uv.CleanActivity_uv.CleanMode
import com.selteno.file3.ActivityLauncher
import com.selteno.file3.databinding.ItemFileScanResultItemUvBinding
import com.selteno.file3.formatFileSize
import com.selteno.file3.runUntil
import com.selteno.file3.adapter.FileScanResultItemAdapter_uv
import com.selteno.file3.tool_uv.scan.FileScanViewModel_uv
import filescan.FileCategory
import filescan.FileCategory.*
import filescan.FileClassifier
import filescan.FileEntry
import filescan.ScanState
import filescan.ScanState.*
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric.buildActivity
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.io.File
import java.util.concurrent.CountDownLatch

@RunWith(RobolectricTestRunner::class)
class ScanRulesTest {
    /**
     * A getter, so each use reads the current external storage directory.
     */
    private val ext get() = Environment.getExternalStorageDirectory()

    @Before
    fun setUp() = freshScan()

    @Test
    fun classifierCountsOnlyKnownJunkTypes() {
        // The test calls prepare() before any classify() call.
        FileClassifier.prepare()
        // Matching ignores case ("B.LOG" is LOG), and both ".tmp" and ".temp" give TEMP. Only the
        // last extension counts, so "f.apk.bak" is NONE, and so are a bare "apk" with no dot,
        // ".txt" and ".jpg".
        val got = listOf("a.apk", "B.LOG", "c.tmp", "d.temp", "e.txt", "f.apk.bak", "apk", "g.jpg").map { FileClassifier.classify(File(it)) }
        assertEquals(listOf(APK, LOG, TEMP, TEMP) + List(4) { NONE }, got)
    }


    @Test
    fun stateRunsIdleScanningScannedDeletingIdleAndDeletesTheSelected() {
        // The files hold 5, 3 and 7 bytes. Only the .log and .apk are counted, so the expected
        // total is 5 + 3 = 8, and x.bin inside folder c adds nothing.
        val log = File(ext, "a.log").apply { writeText("12345") }
        val apk = File(ext, "b.apk").apply { writeText("123") }
        val cache = File(ext, "c/x.bin").apply { parentFile!!.mkdirs(); writeText("1234567") }
        val vm = FileScanViewModel_uv.instance
        val seen = mutableListOf<ScanState>()
        vm.state.observeForever { if (seen.lastOrNull() != it) seen += it }
        // Called while IDLE, so no DELETING state is observed and seen stays at [IDLE].
        vm.deleteSelectedFiles() // nothing scanned: no delete
        val hold = CountDownLatch(1)
        // Ten tasks block on the latch and occupy the executor, so the scan cannot finish before
        // the test has checked the state right after startScan.
        repeat(10) { vm.executor.submit { hold.await() } }
        vm.startScan()
        assertEquals(SCANNING, vm.state.value) // at once, so a second call right after is ignored
        // Ignored while SCANNING, so seen records only one SCANNING.
        vm.startScan()
        hold.countDown()
        assertTrue(runUntil(10000) { vm.state.value == SCANNED })
        assertEquals(8L, vm.totalBytes)
        vm.startScan() // results are kept until they are cleaned
        assertEquals(8L, vm.totalBytes)
        // a folder entry (the app-cache kind) loses its files but stays
        MATCHED_DIRECTORY.files.add(FileEntry(cache.parentFile!!, 7))
        // Deselecting the apk leaves it on disk after the delete.
        APK.files.single().setSelected(false)
        // After the delete, snapshotBytes equals this 12 and totalBytes drops to 0.
        vm.lastTotalBytes = 12
        vm.deleteSelectedFiles()
        assertTrue(runUntil(10000) { vm.state.value == IDLE })
        // The observer skips repeated values, so each transition is listed once.
        assertEquals(listOf(IDLE, SCANNING, SCANNED, DELETING, IDLE), seen)
        assertFalse(log.exists() || cache.exists())
        assertTrue(apk.exists() && cache.parentFile!!.isDirectory)
        assertEquals(12L, vm.snapshotBytes)
        assertEquals(0L, vm.totalBytes)
    }

    @Test
    fun selectingFilesAndCategoriesSetsTheSelectedTotal() {
        // The three files hold 5 + 7 + 3 = 15 bytes, which is the first expected total.
        val a = File(ext, "a.log").apply { writeText("12345") }
        File(ext, "b.log").writeText("1234567")
        File(ext, "c.apk").writeText("123")
        val screen = buildActivity(FileCleanActivity_uv::class.java).setup()
        // without storage access the permission screen opens and nothing is scanned
        assertEquals(PermissionActivity_uv::class.java.name, shadowOf(screen.get()).nextStartedActivity.component!!.className)
        assertEquals(IDLE, FileScanViewModel_uv.instance.state.value)
        shadowOf(app).grantPermissions("")
        // Pausing and resuming makes the screen check storage again, and now the scan runs.
        screen.pause().resume()
        val s = screen.get()
        // liBtn becomes visible only once the scan results are shown.
        assertTrue(runUntil { s.binding.liBtn.visibility == View.VISIBLE })
        val total = { s.binding.layoutScan.totalText.t }
        assertEquals(formatFileSize(app, 15), total())
        row(s, LOG).header.performClick()
        val files = row(s, LOG).fileList
        // Finds a.log's row by its index in LOG.files.
        val aRow = files.findViewHolderForAdapterPosition(LOG.files.indexOfFirst { it.file == a })!!
        val aIcon = ((aRow as FileScanResultItemAdapter_uv.MViewHolder).binding as ItemFileScanResultItemUvBinding).selectIcon
        // Deselecting a.log takes its 5 bytes off: 15 − 5 = 10. LOG then counts as not selected.
        aIcon.performClick()
        assertFalse(LOG.isSelected())
        assertEquals(formatFileSize(app, 10), total())
        aIcon.performClick()
        assertTrue(LOG.isSelected())
        assertEquals(formatFileSize(app, 15), total())
        // When every log file is selected, select-all clears them all: 15 − 12 = 3. A second tap
        // selects them all again and the total returns to 15.
        row(s, LOG).selectAllIcon.performClick()
        assertTrue(LOG.files.none { it.selected })
        assertEquals(formatFileSize(app, 3), total())
        row(s, LOG).selectAllIcon.performClick()
        assertEquals(formatFileSize(app, 15), total())
    }

    @Test
    fun stoppingTheCleanOpensNoResult() {
        // send() starts the clean screen, and the test builds that screen from the started intent.
        CleanActivity_uv.send(CleanMode.Clean)
        val c = buildActivity(CleanActivity_uv::class.java, shadowOf(app).nextStartedActivity).setup().get()
        idleFor(600)
        c.binding.titleView.findViewById<View>(R.id.ivBack_uv).performClick()
        // Confirms the stop dialog that the back button opens.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleFor(10)
        assertTrue(c.isFinishing)
        // Even after a further 4000 of idle time, no result screen is started.
        idleFor(4000)
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun otherModesHideTheFileSizeAndSkipTheBatteryReceiver() {
        App.instance.appConfig.reffer_uv = 1 // gate off: no referrer stored
        // In MEMORY mode the result screen hides the scanned-size layout and its list is empty.
        ResultActivity_uv.start(CleanMode.MEMORY)
        val r = buildActivity(ResultActivity_uv::class.java, shadowOf(app).nextStartedActivity).setup().get()
        assertEquals(View.GONE, r.binding.layoutScan.root.visibility)
        assertEquals(0, r.binding.list.adapter!!.itemCount)
        // Only create() runs here, and no BatteryBroadcastReceiver_uv is registered for the
        // PROCESS launcher.
        val process = buildActivity(AcceleratorActivity_uv::class.java, ActivityLauncher.PROCESS.createIntent(app)).create()
        assertFalse(shadowOf(app).registeredReceivers.any { it.broadcastReceiver is AcceleratorActivity_uv.BatteryBroadcastReceiver_uv })
        // The test pins that start and resume in this mode throw NullPointerException.
        assertThrows(NullPointerException::class.java) { process.start().resume() }
    }
}
