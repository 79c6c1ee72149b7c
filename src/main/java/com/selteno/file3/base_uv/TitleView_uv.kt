/*
 * Title bar view that inflates its own layout into itself and sets the title text through
 * setTitleSt. By default it sends back-button taps to the hosting BaseActivity_uv's
 * finishOrShowAd.
 */
package com.selteno.file3.base_uv

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.filecleansmart.clearup.R
import app.constants.StringDecoder

class TitleView_uv @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {




    private var titleText: String = StringDecoder.decode("", "")

    private var titleTextView:TextView?=null


    init {
        LayoutInflater.from(context).inflate(R.layout.layout_title_bar_uv, this)
        findViewById<ImageView>(R.id.ivBack_uv).setOnClickListener { onBackClicked(context, it) }
        titleTextView=findViewById<TextView>(R.id.tvTitle_uv)
    }

    /**
     * Replaces the default back handler on the same ImageView.
     */
    fun setBackClickListener(listener: OnClickListener) {
        findViewById<ImageView>(R.id.ivBack_uv).setOnClickListener(listener)
    }

    fun setTitleSt(st:String){
        // Has no effect if the inflated layout has no tvTitle_uv view.
        titleTextView?.text=st
    }

    companion object {

        /**
         * A context that is not a BaseActivity_uv, such as a plain activity, gets no back action
         * from this default handler.
         */
        private fun onBackClicked(context: Context?, view: View) {
            if (context is BaseActivity_uv<*>) {
                context.finishOrShowAd()
            } else if (context is Fragment) {
                context.activity?.finish()
            }
        }
    }
}
