/*
 * Empty-state view for demand lists: it inflates a tip image, tip text and button into itself, and
 * each method looks up the child by id on every call.
 */
package com.dalvedor.module.biz.demand.demandcollect.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout

import com.dalvedor.module.biz.demand.R

class DemandListEmptyView : ConstraintLayout {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    init {
        // The layout is attached to this ConstraintLayout, so the findViewById calls below resolve
        // its children.
        LayoutInflater.from(context).inflate(R.layout.module_demand_layout_house_list_empty_view, this, true)
    }

    fun setTipText(tipText: String) {
        findViewById<TextView>(R.id.tv_house_list_empty_tip).text = tipText
        invalidate()
    }

    fun setTipImage(@DrawableRes image: Int) {
        findViewById<ImageView>(R.id.iv_house_list_empty_tip).setImageResource(image)
        invalidate()
    }

    /**
     * Returns the button so callers can set its text or click handler.
     */
    fun getTipButton(): TextView {
        return findViewById<TextView>(R.id.bt_house_list_empty_tip)
    }

    fun TipButtonGone() {
        findViewById<TextView>(R.id.bt_house_list_empty_tip).visibility = View.GONE
    }
}
