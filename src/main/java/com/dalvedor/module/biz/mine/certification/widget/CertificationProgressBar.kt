/*
 * Animates a progress bar: init inflates the bar layout into this FrameLayout. Each setProgress
 * call then grows the mViewProgress view's width from zero to the given value in dp over 500 ms at
 * a constant rate.
 */
package com.dalvedor.module.biz.mine.certification.widget

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.RelativeLayout
import com.dalvedor.module.biz.mine.R
import com.dalvedor.module.sdk.ui.DisplayUtil

/**
 * 认证 ProgressBar
 */
class CertificationProgressBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.module_mine_widget_certification_progress_bar, this, true)
    }

    fun setProgress(progress: Int) {
        val animator: ValueAnimator = ValueAnimator.ofFloat(0f, 1f)
        animator.duration = 500
        animator.interpolator = LinearInterpolator()
        animator.addUpdateListener {
            // The animated fraction runs from 0 to 1 and is scaled by the target. For progress 60,
            // the halfway frame sets 30 dp, which DisplayUtil.dp2px converts.
            val value = (it.animatedValue as Float) * progress
            // The cast needs mViewProgress to sit directly in a RelativeLayout in the inflated
            // layout; with any other parent it throws ClassCastException.
            val layoutParams = findViewById<View>(R.id.mViewProgress).layoutParams as RelativeLayout.LayoutParams
            layoutParams.width = DisplayUtil.dp2px(value)
            findViewById<View>(R.id.mViewProgress).layoutParams = layoutParams
        }
        animator.start()
    }
}
