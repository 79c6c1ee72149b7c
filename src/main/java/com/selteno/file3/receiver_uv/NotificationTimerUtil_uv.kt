package com.selteno.file3.receiver_uv

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import notification.FileClassifier

class NotificationTimerUtil_uv : ViewModel() {
    private var timerJob: Job? = null // handle for cancellation

    companion object {
        val instance: NotificationTimerUtil_uv by lazy { NotificationTimerUtil_uv() } // shared instance
    }

    fun startTimer() {
        stopTimer() // cancel existing
        timerJob = viewModelScope.launch(Dispatchers.IO) {
            while (true) { // infinite loop for periodic refresh
                delay(30_330L) // wait 30.33 seconds before each refresh
                withContext(Dispatchers.Main) { // run on main thread
                    FileClassifier.TIMER.run()
                }
            }
        }
    }

    fun stopTimer() {
        timerJob?.cancel() // stop if running
    }
}
