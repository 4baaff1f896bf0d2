/*
 * An empty-state panel that inflates its own layout, then lets callers set a tip text and image
 * and show or hide a retry text view.
 */
package com.dalvedor.module.biz.demand.list

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.dalvedor.module.biz.demand.R

class DemandListEmptyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(
    context, attrs
) {


    var tvDemandRetry: TextView

    init {
        // Attaching to this view lets findViewById below find the children, so inflation must come
        // before the lookup.
        LayoutInflater.from(context).inflate(
            R.layout.module_demand_layout_demand_list_empty_view,
            this,
            true
        )
        tvDemandRetry = findViewById(R.id.tv_demand_retry)

    }

    fun setTipText(tipText: String) {
        findViewById<TextView>(R.id.tv_demand_list_empty_tip).text = tipText
        invalidate()
    }

    /**
     * The image is a resource id passed to setImageResource.
     */
    fun setTipImage(image: Int) {
        findViewById<ImageView>(R.id.iv_house_list_empty_tip).setImageResource(image)
        invalidate()
    }

    /**
     * GONE also removes the retry view's space from the layout.
     */
    fun setUnRetry() {
        findViewById<TextView>(R.id.tv_demand_retry).visibility = GONE
    }

    fun setRetry() {
        findViewById<TextView>(R.id.tv_demand_retry).visibility = VISIBLE
    }

}
