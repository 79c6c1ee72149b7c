package com.selteno.file3.receiver_uv

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import app.constants.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import notification.FileClassifier

class MReceiver_uv : BroadcastReceiver() {

    companion object {
        private   var enabled = true
        fun isEnabled(): Boolean {
            return enabled
        }

    }

    override fun onReceive(context: Context, intent: Intent) {

        when {

            intent.action.equals(StringDecoder.decode(
                "",
                ""
            )) -> {
                // kotlin 协程: 延迟 1 秒后切到主线程执行
                GlobalScope.launch(Dispatchers.IO){
                    delay(1000)
                    withContext(Dispatchers.Main){
                        FileClassifier.ON_RECEIVE.run()
                    }
                }
            }

            intent.action.equals(StringDecoder.decode(
                "",
                ""
            )) -> {
                enabled = false
                Log.e(StringDecoder.decode("",""), StringDecoder.decode("",""))
            }

            intent.action.equals(StringDecoder.decode(
                "",
                ""
            )) -> {
                enabled = true
                Log.e(StringDecoder.decode("",""), StringDecoder.decode("",""))

                GlobalScope.launch(Dispatchers.IO){
                    delay(1000)
                    withContext(Dispatchers.Main){
                        FileClassifier.ON_ENABLE.run()
                    }
                }


            }



        }

    }
}
