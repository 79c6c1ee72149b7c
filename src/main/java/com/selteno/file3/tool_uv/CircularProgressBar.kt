/*
 * Draws a ring with a fixed 60-degree arc over it, and plays a view animation loaded from a
 * resource on the whole view from construction until it is detached. Both arcs share one stroke
 * paint, and each draw step recolours it before use, so the short arc is drawn second and lands on
 * top.
 */
package com.selteno.file3.tool_uv

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator

import app.constants.StringDecoder

import com.filecleansmart.clearup.R

import me.jessyan.autosize.utils.AutoSizeUtils

class CircularProgressBar(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
) : View(context, attrs, defStyleAttr, defStyleRes) {

    // 画笔
    var mPaint: Paint = Paint()

    // 圆环宽度
    var strokeWidth: Int = 10

    /**
     * Kept as a field so onDetachedFromWindow can cancel the animation that the constructor
     * starts.
     */
    var operatingAnim: Animation? = null
    private fun startOperatingAnim() {
        operatingAnim = AnimationUtils.loadAnimation(
                context,
                R.anim.tip
        )
        // A linear interpolator gives a constant rate with no easing, and it is set before
        // startAnimation so the first run already uses it.
        val lin = LinearInterpolator()
        operatingAnim?.interpolator = lin
        //开始动画
        startAnimation(operatingAnim)
    }

    // 背景的圆环
    private fun drawBackgroundArc(canvas: Canvas, rect: RectF) {
        mPaint.color = Color.parseColor(StringDecoder.decode("", ""))
        canvas.drawArc(rect, 0f, 360f, false, mPaint)
    }

    // 进行中的动态圆环
    private fun drawProgressArc(canvas: Canvas, rect: RectF) {
        mPaint.color = Color.parseColor(StringDecoder.decode("", ""))
        // The arc always covers the same 60° from 3 o'clock clockwise to about 5 o'clock; draw
        // never moves it.
        canvas.drawArc(rect, 0f, 60f, false, mPaint)
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        // 设置画布范围
        val mRect = RectF(
                strokeWidth / 2f, strokeWidth / 2f,
                width - strokeWidth / 2f, width - strokeWidth / 2f
        )
        // The rect is inset by half the stroke because strokes are centred on the path: width 300
        // with stroke 30 gives 15..285. Height is never read, so width alone sets the ring's size.
        drawBackgroundArc(canvas, mRect)
        drawProgressArc(canvas, mRect)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        operatingAnim?.cancel()
    }

    @JvmOverloads
    constructor(
            context: Context?,
            attrs: AttributeSet? = null,
            defStyleAttr: Int = 0
    ) : this(context, attrs, defStyleAttr, 0) {
        mPaint.style = Paint.Style.STROKE
        // 设置默认的圆环宽度
        strokeWidth = AutoSizeUtils.dp2px(
                context,
                10.toFloat()
        )

        // This must follow the dp conversion, because this constructor body runs after the field
        // initializer has set strokeWidth to 10.
        mPaint.strokeWidth = strokeWidth.toFloat()

        // 设置抗锯齿
        mPaint.isAntiAlias = true
        // 设置笔触为圆形
        mPaint.strokeCap = Paint.Cap.ROUND

        // Runs during construction, before the view is attached or laid out.
        startOperatingAnim()

    }
}
