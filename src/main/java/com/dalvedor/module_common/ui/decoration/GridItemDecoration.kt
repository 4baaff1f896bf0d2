/*
 * Adds gaps between grid cells, both across a row and between rows, without adding any on the
 * outer edges. The column comes from the adapter position modulo the span count, so every item is
 * counted as one span wide.
 */
package com.dalvedor.module_common.ui.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * 网格间距：同一行的格子之间、行与行之间留 spacing（px），外边不留
 */
class GridItemDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Any layout manager that is not a grid counts as one column, which gives no side gaps and
        // only top gaps.
        val spanCount = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1
        val position = parent.getChildAdapterPosition(view)
        // Views being removed have no adapter position, so they get no offsets.
        if (position == RecyclerView.NO_POSITION) return
        val column = position % spanCount
        // Each cell gives up the same total width, so the columns stay equal.
        outRect.left = column * spacing / spanCount
        // With spacing 30 and 3 columns, the left/right offsets are column 0: 0/20, column 1:
        // 10/10 and column 2: 20/0, so each cell loses 20px.
        outRect.right = spacing - (column + 1) * spacing / spanCount
        // The first row gets no top gap; every later row is pushed down by spacing.
        if (position >= spanCount) outRect.top = spacing
    }
}
