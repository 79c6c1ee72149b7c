package com.selteno.file3.receiver_uv

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.constants.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import notification.FileClassifier

class UninstallReceiver_uv : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action.equals(StringDecoder.decode("", ""))) {
            GlobalScope.launch(Dispatchers.IO) {
                delay(1000)
                withContext(Dispatchers.Main) {
                    FileClassifier.UNINSTALL.run()
                }
            }
        }
    }
}
