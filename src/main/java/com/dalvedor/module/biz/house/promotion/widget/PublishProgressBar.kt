/*
 * A custom view that inflates its layout and shows publish progress by widening a bar view and
 * sliding a marker view along it. The bar's background can switch between a blue style and a red
 * style.
 */
package com.dalvedor.module.biz.house.promotion.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout

import com.dalvedor.module.biz.house.R
import com.dalvedor.module.sdk.ui.DisplayUtil

class PublishProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val ratio = 1.36f

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.module_house_widget_publish_progress_bar, this, true)
    }

    /**
     * Progress is multiplied by ratio to get dp. For example, 50 gives a 68 dp bar with the
     * marker's start margin at 62.5 dp. Results up to 5 (progress 3 gives 4.08) pin the marker at
     * 0, and -1 leaves the view unchanged.
     */
    fun setProgress(progress: Int) {
        if (progress == -1) return
        val percent = progress * ratio

        (findViewById<View>(R.id.mViewPoint).layoutParams as RelativeLayout.LayoutParams)
            .apply {
                if (percent <= 5) {
                    marginStart = 0
                } else {
                    marginStart = DisplayUtil.dp2px(percent - 5.5f)
                }
                // Reassigning layoutParams makes the view lay out again with the new margin. The
                // cast only works if the view's parent in the inflated layout is a RelativeLayout.
                findViewById<View>(R.id.mViewPoint).layoutParams = this
            }

        (findViewById<View>(R.id.mViewProgress).layoutParams as RelativeLayout.LayoutParams)
            .apply {
                this.width = DisplayUtil.dp2px(percent)
                findViewById<View>(R.id.mViewProgress).layoutParams = this
            }
    }

    fun changeProgressBarBg(type: Int) {
        val shapeProgressBlue = R.drawable.shape_gradient_2df_blue_to_eee_blue_corners_4
        val shapeProgressRed = R.drawable.shape_solid_f34_red_corners_4
        // A type of 0 selects the blue gradient, and every other value selects red.
        findViewById<View>(R.id.mViewProgress).setBackgroundResource(
            if (type == 0) shapeProgressBlue else shapeProgressRed
        )
    }
}
