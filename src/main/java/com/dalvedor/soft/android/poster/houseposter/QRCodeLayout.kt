/*
 * Lays out the views in childrenList as a grid of equal-width cells, three per row, and ignores
 * any child that is not in that list. onMeasure gives every listed child exactly a third of the
 * parent width and makes this layout two rows of the tallest child high. onLayout then places
 * visible children left to right, starting a new row when another cell of the same width would
 * overflow.
 */
package com.dalvedor.soft.android.poster.houseposter

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

class QRCodeLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Must be assigned before measuring, because only these views are measured and placed.
     */
    var childrenList: List<View> = arrayListOf()

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // three children per row
        val width = View.MeasureSpec.getSize(widthMeasureSpec) / 3
        var height = 0
        for (index in childrenList.indices) {
            val childView = childrenList[index]
            val widthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY)
            childView.measure(widthSpec, heightMeasureSpec)
            height = Math.max(getChildAt(index).measuredHeight, height)
        }
        var wMeasureSpec: Int = View.MeasureSpec.getSize(widthMeasureSpec)

        // Room for two rows of the tallest child: a tallest child of 120 px gives a height of 240.
        val hMeasureSpec = height * 2
        this.setMeasuredDimension(wMeasureSpec, hMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val childenSize = childrenList.size
        var childL = 0
        var childT = 0

        for (i: Int in 0 until childenSize) {
            val view = childrenList[i]

            val visible = view.visibility
            // Hidden or gone children take no cell, so the next visible child fills their slot.
            if (visible != View.VISIBLE) continue

            val childWidth = view.measuredWidth
            val childHeight = view.measuredHeight
            val parentsWidth = measuredWidth
            view.layout(childL, childT, childL + childWidth, childT + childHeight)
            childL += childWidth

            //另起一行
            if (childL + childWidth > parentsWidth) {
                childL = 0
                childT += childHeight
            }
        }
    }
}
