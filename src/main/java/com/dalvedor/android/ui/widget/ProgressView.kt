/*
 * Draws a white circular progress ring with a percentage label. setProgress stores a 0–1 fraction
 * and its sweep angle. onMeasure sizes the ring's bounds from the width, and onDraw paints the arc
 * and the text from those values.
 */
package com.dalvedor.android.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

class ProgressView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {
    private val paintProgress = Paint()
    private val textPaint = Paint()
    /**
     * 目前的进度，取值 0~1
     */
    private var progress = 0f
    private var currentPro = 0f
    /**
     * 最大进度
     */
    val max = 100

    /**
     * 圆环线条的宽度
     */
    var circleDp = 10

    /**
     * 测量得到的宽度
     */
    private var measuredWidths = -1
    private val oval = RectF()

    init {
        paintProgress.isAntiAlias = true
        paintProgress.color = Color.WHITE
        paintProgress.strokeWidth = circleDp.toFloat()
        paintProgress.style = Paint.Style.STROKE

        textPaint.textSize = 35f
        textPaint.style = Paint.Style.FILL
        textPaint.color = Color.WHITE
        textPaint.textAlign = Paint.Align.CENTER
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        measuredWidths = getMeasuredWidth()
        // Bounds form a square from the measured width, inset by half the stroke using integer
        // division, so the stroke stays inside the view. A width of 200 with circleDp 10 gives
        // 5..195.
        oval.left = (circleDp / 2).toFloat()
        oval.top = (circleDp / 2).toFloat()
        oval.right = (measuredWidths - circleDp / 2).toFloat()
        oval.bottom = (measuredWidths - circleDp / 2).toFloat()
    }

    override fun onDraw(canvas: Canvas) {
        // Sweep starts at -90°, the top of the circle, and runs clockwise by currentPro degrees.
        canvas.drawArc(oval, -90f, currentPro, false, paintProgress)
        val text = (progress * 100).toInt().toString() + "%"
        // Label is centred horizontally, with its baseline at 1.2 × the ring's centre y. A centre
        // of 100 puts the baseline at 120.
        canvas.drawText(text, oval.centerX(), 6 * oval.centerY() / 5, textPaint)
    }

    /**
     * 设置进度
     */
    fun setProgress(progress: Float) {
        // Values above 1 reset to 0. Otherwise the value is kept, so 0.25 gives a 90° arc and the
        // label "25%".
        this.progress = if (progress > 1F) 0f else progress
        // For example, 0.5 gives 180.
        currentPro = this.progress * 360
        invalidate()
    }
}
