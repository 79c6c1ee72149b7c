/*
 * Base class for activities that use data binding. onCreate inflates the layout from getLayoutId
 * into binding, sets a dark-font status bar and a white navigation bar, sets the content view,
 * then calls setupViews. Registered finish callbacks run once per close, whether the close starts
 * from a back press or from finish. Subclasses that return true from shouldShowBackAd send the
 * back key and finishOrShowAd through an EXTRA ad before finishing.
 */
package com.selteno.file3.base_uv

import app.util.AdGate
import android.os.Bundle
import android.view.KeyEvent
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.filecleansmart.clearup.R
import com.gyf.immersionbar.ImmersionBar
import com.selteno.file3.ad_uv.AdTypeData_uv
import app.constants.StringDecoder

abstract class BaseActivity_uv<T : ViewDataBinding> : AppCompatActivity() {


    lateinit var binding: T

    private var label: String = StringDecoder.decode("", "")

    /**
     * Run in insertion order when the activity starts to close, and cleared in onDestroy.
     */
    private val finishCallbacks = arrayListOf<() -> Unit>()

    /**
     * Set by the first close path so that finish does not run the callbacks a second time.
     */
    private var finishRequested = false

    fun addFinishCallback(callback: () -> Unit) {
        finishCallbacks.add(callback)
    }

    protected abstract fun setupViews()

    open fun shouldShowBackAd() = false

    fun finishOrShowAd() {
        // If the ad is disabled, or AdGate does not report it ready, the activity finishes at
        // once. Otherwise it finishes only from the ad's onClose.
        if (!shouldShowBackAd()) {
            finish()
        } else {
            if (AdGate.adState.isReady) {
                AdTypeData_uv.EXTRA.showAd(
                    this,
                    false,
                    onClose = {
                        finish()
                    }
                )
            } else {
                finish()
            }
        }
    }

    fun <E : ViewModel> obtainViewModel(tClass: Class<E>): E {
        return ViewModelProvider(this).get(tClass)
    }

    override fun onBackPressed() {
        // Set before super.onBackPressed, which may end in finish. For example, a back press runs
        // the callbacks here, then finish sees true and skips them.
        finishRequested = true
        finishCallbacks.forEach { it.invoke() }
        super.onBackPressed()
    }

    override fun finish() {
        // after a back press the callbacks have run already
        if (!finishRequested) finishCallbacks.forEach { it.invoke() }
        finishRequested = true
        super.finish()
    }

    val isFinishRequested get() = finishRequested

    @LayoutRes
    protected abstract fun getLayoutId(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.inflate(layoutInflater, getLayoutId(), null, false)



        ImmersionBar.with(this).statusBarDarkFont(true).navigationBarColor(R.color.white)
            .init()
        setContentView(binding.root)
        setupViews()
    }

    override fun onDestroy() {
        super.onDestroy()
        finishCallbacks.clear()
    }

    /**
     * The back key goes to finishOrShowAd only when the subclass enables the back ad, and
     * returning true reports the key as handled.
     */
    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        if (shouldShowBackAd() && keyCode == KeyEvent.KEYCODE_BACK) {
            finishOrShowAd()
            return true
        }
        return super.onKeyUp(keyCode, event)
    }
}
