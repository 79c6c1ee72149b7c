/*
 * Finds files and folders on external storage that FileClassifier puts into categories, records
 * each hit with its size, and later deletes the entries the user selected. startScan lists the top
 * level of external storage and of the root path, classifies loose files directly, and submits
 * each collected directory to a ten-thread pool that recurses through it. A latch holds the
 * coroutine until every directory task ends, then state becomes SCANNED. deleteSelectedFiles works
 * only from SCANNED and returns state to IDLE. Entries and sizes live in the shared FileCategory
 * values, which reset clears.
 */
package com.selteno.file3.tool_uv.scan

import android.os.Environment
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selteno.file3.tool_uv.DateFormatter
import filescan.FileCategory
import filescan.FileClassifier
import filescan.FileEntry
import filescan.ScanState
import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlinx.coroutines.Job
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.constants.StringDecoder
import timing.TimeLogger

class FileScanViewModel_uv : ViewModel() {

    companion object {
        var instance: FileScanViewModel_uv = FileScanViewModel_uv()
    }

    val state = MutableLiveData(ScanState.IDLE)
    /**
     * Running sum of every size passed to addEntry; lastTotalBytes copies it when a scan ends and
     * snapshotBytes copies that when deletion starts.
     */
    var totalBytes: Long = 0L
    var snapshotBytes: Long = 0L
    var lastTotalBytes: Long = 0L
    var totalPaths: List<String> = listOf()
    private var job: Job? = null

    /**
     * Threads in this pool run scanDirectory at the same time, which is why addEntry is
     * synchronized.
     */
    val executor: ExecutorService = Executors.newFixedThreadPool(10)

    // path of the directory that is being scanned right now
    var currentPath: String = ""

    private var rootPath: String = ""
    fun getRootPath(): String {
        return rootPath
    }

    private fun classifyFile(file: File) {
        val category = FileClassifier.classify(file)
        if (FileCategory.NONE == category) return
        addEntry(file, category)
    }

    /**
     * A subdirectory whose parent path starts with the root path and whose name contains the
     * decoded text is recorded whole as MATCHED_DIRECTORY and not entered; every other
     * subdirectory is recursed into, and plain files go to classifyFile.
     */
    private fun scanDirectory(file: File) {
        file.listFiles()?.forEach { f ->
            if (f.isDirectory) {
                currentPath = f.path
                TimeLogger().compareClockReadings()
                if (file.path.startsWith(getRootPath()) && f.name.contains(StringDecoder.decode("", ""), ignoreCase = true)) {
                    addEntry(f, FileCategory.MATCHED_DIRECTORY)
                } else {
                    scanDirectory(f)
                }
            } else {
                classifyFile(f)
            }
        }
    }

    /**
     * Needs to run before any scan, because scanDirectory compares paths against rootPath.
     */
    fun initRootPath() {
        FileClassifier.prepare()
        rootPath = Environment.getExternalStorageDirectory().path + File.separator +
                StringDecoder.decode("", "") + File.separator +
                StringDecoder.decode("", "")
    }

    fun startScan() {
        // Only an idle view model starts a scan, so a second call during SCANNING or DELETING does
        // nothing.
        if (state.value != ScanState.IDLE) return
        initRootPath()
        reset()
        state.value = ScanState.SCANNING
        job = viewModelScope.launch(Dispatchers.IO) {
            val dirList = mutableListOf<File>()
            val rootDir = File(getRootPath())
            rootDir.listFiles()?.let { dirList.addAll(it.toList()) }
            val externalRoot = Environment.getExternalStorageDirectory()
            currentPath = externalRoot?.path ?: ""
            externalRoot?.listFiles()?.forEach { entry ->
                if (entry.isDirectory) {
                    // Top-level directories whose name equals the decoded name are left out of the
                    // pool work.
                    if (StringDecoder.decode("", "") != entry.name) dirList.add(entry)
                } else {
                    classifyFile(entry)
                }
            }
            if (dirList.isNotEmpty()) {
                // The count equals the number of submitted directories; countDown sits in finally
                // so a task that throws still releases the wait.
                val latch = CountDownLatch(dirList.size)
                dirList.forEach { dir ->
                    executor.submit {
                        try {
                            scanDirectory(dir)
                        } finally {
                            latch.countDown()
                        }
                    }
                }
                // An interrupted wait is swallowed, and the code still goes on to post SCANNED.
                runCatching { latch.await() }
                Log.e(StringDecoder.decode("", ""), StringDecoder.decode("", "") + DateFormatter.format(System.currentTimeMillis(), StringDecoder.decode("", "")))
            }
            lastTotalBytes = totalBytes
            // postValue is used because this runs on an IO thread.
            state.postValue(ScanState.SCANNED)
        }
    }

    fun deleteSelectedFiles() {
        if (state.value != ScanState.SCANNED) return
        job = viewModelScope.launch(Dispatchers.IO) {
            snapshotBytes = lastTotalBytes
            // totalBytes then falls by each entry's size, clamped at zero, so observers see it
            // shrink during deletion before it is zeroed.
            totalBytes = lastTotalBytes
            TimeLogger.printCurrentTime()
            state.postValue(ScanState.DELETING)
            for (category in FileCategory.values()) {
                val selectedFiles = category.files.filter { it.selected }
                selectedFiles.forEach { entry ->
                    try {
                        deleteFiles(entry.file)
                    } catch (e: Exception) {
                        // the entry's size is subtracted even when deletion fails
                    }
                    totalBytes -= entry.size
                    if (totalBytes < 0) totalBytes = 0L
                }
            }
            totalBytes = 0
            delay(220)
            state.postValue(ScanState.IDLE)
        }
    }

    /**
     * Locks on the view model so pool threads update totalBytes and the category lists one at a
     * time.
     */
    @Synchronized
    private fun addEntry(file: File, category: FileCategory) {
        val size = calculateSize(file)
        totalBytes += size
        category.totalSize = category.totalSize + size
        category.files.add(FileEntry(file, size))
    }

    private fun calculateSize(file: File): Long {
        return if (file.isDirectory) {
            // A directory's size is the recursive sum of its file lengths; a directory that cannot
            // be listed counts as 0.
            file.listFiles()?.sumOf { if (it.isDirectory) calculateSize(it) else it.length() } ?: 0L
        } else file.length()
    }

    // deletes the files inside a directory tree; the directories themselves stay
    private fun deleteFiles(file: File) {
        if (file.isDirectory) {
            file.listFiles()?.forEach { deleteFiles(it) }
        } else file.delete()
    }

    fun reset() {
        // Also cancels a running scan or delete; it writes state.value directly, so it belongs on
        // the main thread.
        job?.cancel()
        snapshotBytes = 0L
        totalBytes = 0L
        lastTotalBytes = 0L
        FileCategory.values().forEach { category ->
            category.reset()
        }
        state.value = ScanState.IDLE
    }

    override fun onCleared() {
        // Already submitted tasks may finish, but no new ones are accepted.
        executor.shutdown()
    }
}
