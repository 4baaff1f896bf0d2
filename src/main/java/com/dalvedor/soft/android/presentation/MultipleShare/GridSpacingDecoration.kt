/*
 * Pads each RecyclerView item by the same space, in pixels, on every side.
 */
package com.dalvedor.soft.android.presentation.MultipleShare

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * The same gap around every grid cell.
 */
class GridSpacingDecoration(private val space: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Neighbours therefore sit 2 × space apart, e.g. 8 px gives 16 px, while the outer edges
        // get only space.
        outRect.set(space, space, space, space)
    }
}
