/*
 * Spaces grid cells evenly: getItemOffsets splits each column gap between the two neighbouring
 * cells and adds a row gap above every row after the first, while the nested builder collects both
 * sizes before build() makes the decoration.
 */
package com.selteno.file3.tool_uv

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

// Gaps between the cells of a grid: spacing between columns, dividerHeight between rows (px)
class GridItemDecoration(private val spacing: Int, private val dividerHeight: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val spanCount = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1
        val position = parent.getChildAdapterPosition(view)
        if (position < 0) return
        // Left and right insets add up to spacing·(spanCount−1)/spanCount for every cell, so all
        // cells keep one width; with spacing 30 and 3 columns the cells get 0/20, 10/10 and 20/0,
        // giving 30 px gaps and no outer margin.
        val column = position % spanCount
        outRect.left = column * spacing / spanCount
        outRect.right = spacing - (column + 1) * spacing / spanCount
        if (position >= spanCount) outRect.top = dividerHeight
    }

    class GridItemDecorationBuilder(context: Context) {
        private var spacing = 0
        private var dividerHeight = 0

        fun setDividerHeight(px: Int): GridItemDecorationBuilder {
            dividerHeight = px
            return this
        }

        fun setSpacing(px: Int): GridItemDecorationBuilder {
            spacing = px
            return this
        }

        fun setDividerSize(px: Int): GridItemDecorationBuilder {
            spacing = px
            dividerHeight = px
            return this
        }

        fun build() = GridItemDecoration(spacing, dividerHeight)
    }
}
