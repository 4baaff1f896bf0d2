/*
 * A ProgressBar that draws a ring: a full circle in the ring color, then a theme-colored arc that
 * starts at the top and sweeps clockwise in proportion to progress over max. Radius, ring width
 * and ring color come from styleable attributes, with dp defaults. One stroke paint serves both
 * drawing steps and is recolored before each.
 */
package com.dalvedor.module.sdk.ui.progressbar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import com.dalvedor.module.sdk.R
import com.dalvedor.module.sdk.ui.DisplayUtil

class CircleProgressBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ProgressBar(context, attrs, defStyleAttr){
    /**
     * Starts at 17 dp and is replaced in init by the pb_radius attribute when one is given.
     */
    private var radius: Float = DisplayUtil.dp2px(17F).toFloat()
    private var ringColor: Int
    private val paint = Paint()

    init {
        ringColor = ContextCompat.getColor(context, R.color.color_999_gray)
        val a = context.obtainStyledAttributes(attrs, R.styleable.CircleProgressBar)
        radius = a.getDimensionPixelOffset(R.styleable.CircleProgressBar_pb_radius, DisplayUtil.dp2px(17F)).toFloat()
        val ringWidth = a.getDimensionPixelOffset(R.styleable.CircleProgressBar_pb_ring_width, DisplayUtil.dp2px(2F))
        ringColor = a.getColor(R.styleable.CircleProgressBar_pb_ring_color, ContextCompat.getColor(context, R.color.color_999_gray))
        a.recycle()
        // A stroke style draws only the outline, so the ring width attribute becomes the ring's
        // thickness.
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = ringWidth.toFloat()
        paint.isAntiAlias = true
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        drawCircle(canvas)
        drawArc(canvas)
    }

    private fun drawCircle(canvas: Canvas?) {
        paint.color = ringColor
        // Both center coordinates are half the view width, so the ring is centered vertically only
        // when the height matches the width.
        val centerX = (width / 2).toFloat()
        val centerY = centerX
        canvas?.drawCircle(centerX, centerY, radius, paint)
    }

    private fun drawArc(canvas: Canvas?) {
        paint.color = ContextCompat.getColor(context, R.color.theme_color)
        val centerX = (width / 2).toFloat()
        val centerY = centerX
        val radius = radius
        val rectF = RectF(centerX - radius, centerY - radius, centerX + radius, centerY + radius)
        // A start angle of 270 degrees is the top of the circle. The 1.0f makes the division
        // floating point: progress 25 of max 100 gives a sweep of 0.25*360 = 90 degrees, a quarter
        // ring.
        canvas?.drawArc(rectF, 270f, 1.0f * progress / max*360, false, paint)
    }
}
