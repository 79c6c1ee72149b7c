/*
 * Runs media queries on the IO dispatcher and publishes the results through LiveData. The three
 * load functions all write the one files value, so whichever query finishes last replaces the
 * others. groupMedia fills the separate groups value with images or videos split by date.
 */
package com.selteno.file3.tool_uv

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.constants.StringDecoder
import app.util.FileGroup
import app.util.MediaFileScanner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FileViewModel_uv : ViewModel() {
    private val filesLiveData = MutableLiveData<List<FileBean_uv>>()
    private val groupsLiveData = MutableLiveData<List<FileGroup>>()

    /**
     * Both properties hand out the backing MutableLiveData itself, so observers can also set
     * values on it.
     */
    val files: MutableLiveData<List<FileBean_uv>> get() = filesLiveData
    val groups: MutableLiveData<List<FileGroup>> get() = groupsLiveData

    fun loadDownloads() {
        // Work started in viewModelScope is cancelled when the ViewModel is cleared, so a query
        // still running then never posts its result.
        viewModelScope.launch(Dispatchers.IO) {
            val files = MediaFileScanner.instance.queryDownloadFiles()
            withContext(Dispatchers.Main) {
                filesLiveData.postValue(files)
            }
        }
    }

    fun loadDocuments() {
        viewModelScope.launch(Dispatchers.IO) {
            val files = MediaFileScanner.instance.queryDocuments()
            withContext(Dispatchers.Main) {
                filesLiveData.postValue(files)
            }
        }
    }

    fun loadAudio() {
        viewModelScope.launch(Dispatchers.IO) {
            val files = MediaFileScanner.instance.queryAudio()
            withContext(Dispatchers.Main) {
                filesLiveData.postValue(files)
            }

        }
    }

    // Groups images or videos into consecutive runs sharing the same formatted date (timestamps are in seconds).
    fun groupMedia(isVideo: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            val items = if (!isVideo) {
                MediaFileScanner.instance.queryImages()
            } else {
                MediaFileScanner.instance.queryVideos()
            }.toMutableList()

            val grouped = mutableListOf<FileGroup>()

            if (items.isNotEmpty()) {
                // Multiplying by 1000 turns the seconds value into milliseconds for formatDate.
                // The first item seeds the first group and is then removed, so the loop starts at
                // the second item.
                var currentDate = DateFormatter.formatDate((items[0].dateModified.toLong() * 1000), StringDecoder.decode("", ""))
                var currentList = mutableListOf<FileBean_uv>()
                currentList.add(items[0])
                // The group keeps a reference to currentList, so items added to it later in the
                // loop appear in this group without adding the group again.
                grouped.add(FileGroup(currentDate, currentList))
                items.removeAt(0)

                for (i in items.indices){
                    val itemDate = DateFormatter.formatDate((items[i].dateModified.toLong() * 1000), StringDecoder.decode("", ""))

                    // Dates A, A, B, A give three groups: [A, A], [B], [A]. A date seen earlier
                    // starts a new group instead of joining its old one.
                    if (itemDate != currentDate) {
                        currentDate = itemDate
                        currentList = mutableListOf()
                        grouped.add(FileGroup(currentDate, currentList))
                    }
                    currentList.add(items[i])
                }
            }

            // An empty query posts an empty list.
            groupsLiveData.postValue(grouped)
        }
    }
}
