/*
 * A text view that starts an endless horizontal pulse the first time it is drawn: onDraw flips a
 * one-shot flag and calls playScaleAnimation, which repeatedly squeezes the text's width toward
 * its center and back.
 */
package com.selteno.file3.activity_uv.fragment_uv

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import androidx.appcompat.widget.AppCompatTextView

class MtextView : androidx.appcompat.widget.AppCompatTextView {
    /**
     * Each constructor force-unwraps context, so a null context throws before the view is built.
     */
    constructor(context: Context?) : super(context!!) {

    }

    constructor(context: Context?, attributeSet: AttributeSet?) : super(context!!, attributeSet) {

    }

    constructor(context: Context?, attributeSet: AttributeSet?, i: Int) : super(context!!, attributeSet, i)


    /**
     * Later redraws see this as true and so never restart or stack the animation.
     */
    private var animated = false

    fun playScaleAnimation() {
        // Only x changes, from 0.9 to 1.0, and the pivot is the view's own center. A 200 px wide
        // view therefore narrows to 180 px, losing 10 px on each side, while its height stays the
        // same.
        val animation =
            ScaleAnimation(0.9f, 1.0f, 1.0f, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.duration = 400
        animation.fillAfter = true
        // REVERSE with INFINITE repeat makes each 400 ms leg alternate between growing and
        // shrinking.
        animation.repeatMode = Animation.REVERSE
        animation.repeatCount = Animation.INFINITE
        val animationSet = AnimationSet(true)
        animationSet.addAnimation(animation)
        startAnimation(animationSet)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Start the pulse animation only once, on the first draw.
        if (animated) {
            return
        }
        animated = true
        playScaleAnimation()
    }
}
