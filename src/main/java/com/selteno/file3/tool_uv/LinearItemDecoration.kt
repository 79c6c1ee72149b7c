/*
 * Puts a vertical gap below each item except the last unless setIncludeLast(true), and above the
 * first when setIncludeTop(true); both setters return the decoration so they chain.
 */
package com.selteno.file3.tool_uv

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

// Vertical gap of dp between the items of a list
class LinearItemDecoration(private val dp: Float) : RecyclerView.ItemDecoration() {
    private var includeLast = false
    private var includeTop = false

    fun setIncludeLast(includeLast: Boolean): LinearItemDecoration {
        this.includeLast = includeLast
        return this
    }

    fun setIncludeTop(includeTop: Boolean): LinearItemDecoration {
        this.includeTop = includeTop
        return this
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // The dp value is scaled by screen density and truncated: 8 dp at density 2.75 gives 22
        // px.
        val space = (dp * view.resources.displayMetrics.density).toInt()
        val position = parent.getChildAdapterPosition(view)
        if (position == 0 && includeTop) outRect.top = space
        if (includeLast || position < state.itemCount - 1) outRect.bottom = space
    }
}
