/*
 * Draws a downward-pointing triangle in the theme colour with a rounded tip. Its flat top edge
 * runs from (0,0) to (arrowWidth,0). onSizeChanged fits it to the view by setting the height to
 * the smaller of half the width and the full height, and the width to twice that, so both sides
 * slope at 45 degrees. For example, a 40 × 30 px view gives a height of 20 and a width of 40.
 * onDraw reuses one path and one rect.
 */
package com.dalvedor.module.sdk.ui.popupwindow

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import com.dalvedor.module.sdk.R
import com.dalvedor.module.sdk.ui.DisplayUtil

import kotlin.math.min

/**
文件描述：三角形背景图
 */
class OverMarkerArrowView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): View(context, attrs, defStyleAttr) {


    //画笔用来画线，形状 *
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val arrowPath = Path()
    private var arrowWidth = DisplayUtil.dp2px(20F).toFloat()
    private var arrowHeight = DisplayUtil.dp2px(10F).toFloat()

    private val arrowColor = ContextCompat.getColor(context,R.color.theme_color)
    private val arrowCorner =DisplayUtil.dp2px(2.5F)
    private val rect = RectF()

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        arrowHeight = min(width/2, height).toFloat()
        arrowWidth = arrowHeight * 2
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        paint.color = arrowColor
        paint.style = Paint.Style.FILL
        arrowPath.reset()
        arrowPath.moveTo(0f, 0f)
        // The left side stops short of the tip (arrowHeight, arrowHeight) by corner·cos45 on each
        // axis. That is where the arc starts.
        arrowPath.lineTo(arrowHeight - arrowCorner * Math.cos(Math.toRadians(45.0)).toFloat(),
            arrowHeight - arrowCorner * Math.cos(Math.toRadians(45.0)).toFloat())
        //箭头尖端的圆角
        rect.set(arrowHeight - arrowCorner,
            arrowHeight - arrowCorner*2 * Math.cos(Math.toRadians(45.0)).toFloat() - arrowCorner,
            arrowHeight + arrowCorner,
            arrowHeight - arrowCorner*2 * Math.cos(Math.toRadians(45.0)).toFloat() + arrowCorner)
        // The circle's centre lies 2·corner·cos45 above the tip line. Sweeping −90° from 135° to
        // 45° passes through the lowest point at 90°, which rounds the tip. The sweep ends on the
        // right side, where the line returns to (arrowWidth, 0).
        arrowPath.addArc(rect, 135f, -90f)
        arrowPath.lineTo(arrowWidth, 0f)
        arrowPath.lineTo(0f,0f)
        arrowPath.close()
        canvas.drawPath(arrowPath, paint)
    }
}
