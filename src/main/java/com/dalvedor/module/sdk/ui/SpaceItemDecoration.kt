/*
 * Adds grid spacing to RecyclerView items by column. Items in the first column get no left inset
 * and those in the last column get no right inset. All items get a bottom inset of verticalSpace.
 */
package com.dalvedor.module.sdk.ui

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class SpaceItemDecoration(val spanCount: Int, val horizonSpace: Int, val verticalSpace: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val itemPosition = parent.getChildLayoutPosition(view)
        // Each inner edge gets half the horizontal space, so adjacent columns add up to the full
        // gap. Example: with spanCount 3 and horizonSpace 20, position 4 is a middle column with
        // 10 on each side, and position 5 is the last column with left 10 and right 0.
        val itemSpace = horizonSpace / 2
        when {
            //第一列
            itemPosition % spanCount == 0 -> {
                outRect.left = 0
                outRect.right = itemSpace
            }
            //最后一列
            itemPosition % spanCount == spanCount - 1 -> {
                outRect.left = itemSpace
                outRect.right = 0
            }
            //中间列
            else -> {
                outRect.right = itemSpace
                outRect.left = itemSpace
            }
        }
        outRect.bottom = verticalSpace
    }
}
