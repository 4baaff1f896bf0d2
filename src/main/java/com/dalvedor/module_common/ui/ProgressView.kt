/*
 * Draws a white progress ring and a percentage label. setProgress caps the value at 1, turns it
 * into a sweep angle and requests a redraw. onMeasure sets the ring's bounds from the measured
 * width.
 */
package com.dalvedor.module_common.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * 自定义View
 *
 */
class ProgressView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defAttrStyle: Int = 0
) : View(context, attrs, defAttrStyle) {

    /**当前进度*/
    private var currentPro = 0f
    /**进度*/
    private var progress = 0f

    /* 圆环的画笔 */
    private val paintProgress = Paint()

    /** 提示文字的画笔 */
    private val textPaint = Paint()

    /**自己的宽度*/
    private var measuredWidths = -1

    /**圆环宽*/
    private val circleDp = 10

    /**圆环绘制区域*/
    private val oval = RectF()

    init {
        /** 初始化圆环画笔 */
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
        measuredWidths = measuredWidth
        // Insets the bounds by half the stroke width so the 10 px stroke is not clipped. The
        // square's side comes from the width only, and the height is not used.
        oval.left = (circleDp / 2).toFloat()
        oval.top = (circleDp / 2).toFloat()
        oval.right = (measuredWidths - circleDp / 2).toFloat()
        oval.bottom = (measuredWidths - circleDp / 2).toFloat()
    }

    override fun onDraw(canvas: Canvas) {
        // The arc starts at 270 degrees, which is the top, and sweeps clockwise by currentPro
        // degrees.
        canvas.drawArc(oval, 270f, currentPro, false, paintProgress) //画圆环
        // The baseline sits at 6/5 of the center, so a centerY of 100 draws the text at 120. toInt
        // truncates, so 0.999 shows as 99%.
        canvas.drawText(
            (progress * 100).toInt().toString() + "%",
            oval.centerX(),
            oval.centerY() * 6 / 5,
            textPaint
        ) //画文字
    }

    fun setProgress(progress: Float) {
        var tempProgress = progress
        if (tempProgress > 1f) tempProgress = 1f
        this.progress = tempProgress
        // For example, a progress of 0.25 gives a 90 degree arc and the label 25%.
        currentPro = 360 * tempProgress
        invalidate()
    }
}
