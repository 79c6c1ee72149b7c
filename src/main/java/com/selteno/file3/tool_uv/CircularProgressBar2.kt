/*
 * Draws a progress ring: a thin full background circle, with a thicker arc on top whose length
 * follows progress and which is coloured by a sweep gradient. Setting progress triggers
 * invalidate, and draw rebuilds the rect and shader from the current size. Every size and centre
 * is taken from the view's width, so the ring fits a square view.
 */
package com.selteno.file3.tool_uv

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.view.View

import app.constants.StringDecoder

import me.jessyan.autosize.utils.AutoSizeUtils

class CircularProgressBar2(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
) : View(context, attrs, defStyleAttr, defStyleRes) {

    // 画笔
    var mPaint: Paint = Paint()

    // 背景画笔
    var mPaintBg: Paint = Paint()

    // 圆环宽度
    var strokeWidth: Int = 10

    // 进度值
    var progress = 0f
        set(value) {
            field = value
            // Any assignment redraws, with no clamping, so callers are expected to pass a fraction
            // where 1 is a full ring.
            invalidate()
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

        mPaint.strokeWidth = strokeWidth.toFloat()

        // 设置抗锯齿
        mPaint.isAntiAlias = true
        // 设置笔触为圆形
        mPaint.strokeCap = Paint.Cap.ROUND

        // The background ring uses a 4 dp stroke, so it sits centred under the 10 dp arc.
        mPaintBg.style = Paint.Style.STROKE
        // 设置默认的圆环宽度
        mPaintBg.strokeWidth = AutoSizeUtils.dp2px(
                context,
                4.toFloat()
        ).toFloat()

        // 设置抗锯齿
        mPaintBg.isAntiAlias = true
        // 设置笔触为圆形
        mPaintBg.strokeCap = Paint.Cap.ROUND
    }

    // 进行中的动态圆环shade
    private fun drawSweepArc(canvas: Canvas, rect: RectF) {
        // Positions 0.75 and 1 keep the first colour over the first three quarters of the circle
        // and blend to the second colour only in the last quarter.
        val sweepGradient = SweepGradient(
                (measuredWidth / 2).toFloat(), (measuredHeight / 2).toFloat(), intArrayOf(
                Color.parseColor(StringDecoder.decode("", "")),
                Color.parseColor(StringDecoder.decode("", ""))
        ), floatArrayOf(0.75f, 1f)
        )
        val matrix = Matrix()
        // The 270° rotation moves the gradient's start to 12 o'clock, so the blend runs from 9
        // o'clock back round to the top.
        matrix.setRotate(270f, measuredWidth / 2f, measuredHeight / 2f)
        sweepGradient.setLocalMatrix(matrix)
        mPaint.shader = sweepGradient
        // The arc starts 6° past 12 o'clock, and 6° is taken off the sweep: progress 0.5 gives
        // 174°, ending at 6 o'clock, and progress 1 gives 354°, which stops just short of the
        // start.
        canvas.drawArc(rect, 276f, progress * 360f - 6f, false, mPaint)
    }

    private fun drawBgCircle(canvas: Canvas) {
        mPaintBg.color = Color.parseColor(StringDecoder.decode("", ""))
        // The radius equals the main rect's radius, so this circle follows the centre line of the
        // progress arc.
        canvas.drawCircle(measuredWidth / 2f, measuredWidth / 2f, measuredWidth / 2f - strokeWidth / 2f, mPaintBg)
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        // 设置画布范围
        val mRect = RectF(
                strokeWidth / 2f, strokeWidth / 2f,
                width - strokeWidth / 2f, width - strokeWidth / 2f
        )
        // The background is drawn first so the progress arc covers it.
        drawBgCircle(canvas)
        drawSweepArc(canvas, mRect)
    }
}
