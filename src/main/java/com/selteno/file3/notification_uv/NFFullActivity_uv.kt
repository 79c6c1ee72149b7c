package com.selteno.file3.notification_uv

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.filecleansmart.clearup.R
import com.selteno.file3.ActivityLauncher
import com.selteno.file3.gsonbean_uv.NotificationChildBean_uv
import app.constants.AnalyticsEvents
import app.constants.StringDecoder
import me.jessyan.autosize.utils.AutoSizeUtils
import notification.FileClassifier
import timing.SumPrinter
import timing.TimeLogger

class NFFullActivity_uv : AppCompatActivity() {

    companion object {
        private fun launchContentAndFinish(activity: NFFullActivity_uv, launcher: ActivityLauncher?, fileClassifier: FileClassifier?, it: View) {
            activity.startActivity(launcher!!.createIntent(fileClassifier))
            AnalyticsEvents.logEvent(AnalyticsEvents.getClickEventName())
            activity.finish()
        }

        private fun launchButtonAndFinish(activity: NFFullActivity_uv, launcher: ActivityLauncher?, fileClassifier: FileClassifier?, it: View) {
            activity.startActivity(launcher!!.createIntent(fileClassifier))
            AnalyticsEvents.logEvent(AnalyticsEvents.getClickEventName())
            activity.finish()
        }
    }

    private fun setupContent() {
        AnalyticsEvents.logEvent(AnalyticsEvents.getShowEventName())

        try{
            animScale(findViewById(R.id.btn_uv))

            val data = intent.getSerializableExtra(StringDecoder.decode("", "")) as NotificationChildBean_uv?
            // 注: fileClassifier 可能为 null
            val fileClassifier = intent.getSerializableExtra(StringDecoder.decode("", "")) as FileClassifier?
            if (data != null) {
                val launcher = ActivityLauncher.create(data.type)

                findViewById<TextView>(R.id.btn_uv).text = data.btn

                findViewById<TextView>(R.id.tv_content_uv).text = data.content[(0..data.content.size - 1).random()]

                val image = findViewById<ImageView>(R.id.image_uv)
                image.setImageResource(launcher!!.getIconRes())

                findViewById<TextView>(R.id.btn_uv).setOnClickListener {
                    launchButtonAndFinish(this, launcher, fileClassifier, it)
                }
                findViewById<RelativeLayout>(R.id.content_uv).setOnClickListener {
                    launchContentAndFinish(this, launcher, fileClassifier, it)
                }

            }

        }catch (t: Throwable){
            finish()
        }
    }

    fun animScale(v: View?){
        val animationSet = AnimationSet(true)
        val scaleAnim = ScaleAnimation(0.9f, 1.0f, 1.00f, 1.0f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f)
        scaleAnim.setDuration(400)
        scaleAnim.fillAfter = true
        scaleAnim.repeatMode=ScaleAnimation.REVERSE
        scaleAnim.repeatCount=ScaleAnimation.INFINITE
        animationSet.addAnimation(scaleAnim)
        v?.startAnimation(animationSet)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // 屏蔽系统的 title bar
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)

        window!!.decorView.setPadding(0, 0, 0, 0)
        window!!.attributes.apply {
            SumPrinter().printSum()
            height = AutoSizeUtils.dp2px(this@NFFullActivity_uv, 256F)
            gravity = Gravity.CENTER
        }.also {
            window!!.attributes = it
        }
        TimeLogger.printCurrentMillis()

        setFinishOnTouchOutside(false)

        setContentView(R.layout.activity_nffull2_uv)
        setupContent()


    }

    // 屏蔽返回键
    override fun onBackPressed() {
    }

}
