/*
 * Base class for fragments that use data binding. The layout is inflated once, and the same root
 * view is returned each time the view is re-created. After each view creation bindViews runs, then
 * loadData runs if isDataLoaded is false. onResume and the pager adapter both call loadIfReady.
 */
package com.selteno.file3.base_uv

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import app.constants.StringDecoder

abstract class BaseFragment_uv<E : ViewDataBinding> : Fragment() {

    private var rootView: View? = null

    lateinit var binding: E

    private var label: String = StringDecoder.decode("", "")

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // This is the only place binding is assigned, so binding must not be read before the first
        // onCreateView.
        if (rootView == null) {
            binding = DataBindingUtil.inflate(layoutInflater, getLayoutId(), null, false)
            rootView = binding.root
        }
        return rootView
    }

    override fun onResume() {
        super.onResume()
        loadIfReady()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindViews()
        if (!isDataLoaded()) {
            loadData()
        }
    }

    /**
     * Does nothing when the fragment is not attached, and reloads only when isDataLoaded returns
     * true.
     */
    fun loadIfReady() {
        if (!isAdded) {
            return
        }
        if (isDataLoaded()) {
            loadData()
        }
    }

    protected abstract fun isDataLoaded(): Boolean

    protected abstract fun bindViews()

    @LayoutRes
    protected abstract fun getLayoutId(): Int

    protected abstract fun loadData()
}
