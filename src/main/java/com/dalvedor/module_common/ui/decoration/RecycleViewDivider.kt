/*
 * Draws a solid line after each item in a linear list. getItemOffsets reserves dividerHeight
 * pixels below each item (or to its right when the list is horizontal), and onDraw fills that
 * reserved strip with the paint. Both methods must agree on the orientation value.
 */
package com.dalvedor.module_common.ui.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * 列表分割线
 * @param orientation LinearLayoutManager.HORIZONTAL(0) 或 VERTICAL(1)，与列表方向一致
 * @param dividerHeight 分割线粗细（px）
 */
class RecycleViewDivider(
    context: Context,
    private val orientation: Int,
    private val dividerHeight: Int,
    @ColorRes dividerColor: Int
) : RecyclerView.ItemDecoration() {

    /**
     * Built once, with the color resource resolved at construction time.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, dividerColor)
        style = Paint.Style.FILL
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Any orientation other than VERTICAL is handled as horizontal; the last item also gets
        // the gap.
        if (orientation == LinearLayoutManager.VERTICAL) outRect.set(0, 0, 0, dividerHeight)
        else outRect.set(0, 0, dividerHeight, 0)
    }

    /**
     * Runs before the children are drawn, so each divider sits in the gap the offsets left.
     */
    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            // The margin is added so the divider starts past the child's margin, inside the
            // reserved gap.
            val params = child.layoutParams as RecyclerView.LayoutParams
            if (orientation == LinearLayoutManager.VERTICAL) {
                val top = child.bottom + params.bottomMargin
                // The divider spans the list's width inside its horizontal padding.
                c.drawRect(parent.paddingLeft.toFloat(), top.toFloat(), (parent.width - parent.paddingRight).toFloat(), (top + dividerHeight).toFloat(), paint)
            } else {
                val left = child.right + params.rightMargin
                // The divider spans the list's height inside its vertical padding.
                c.drawRect(left.toFloat(), parent.paddingTop.toFloat(), (left + dividerHeight).toFloat(), (parent.height - parent.paddingBottom).toFloat(), paint)
            }
        }
    }
}
