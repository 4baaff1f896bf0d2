/*
 * Fills a triangle in the theme colour that points left. Its tip sits at the middle of the left
 * edge and its base spans the whole right edge, so the shape stretches to whatever size the view
 * is given. The path is rebuilt on every draw.
 */
package com.dalvedor.module.sdk.ui.popupwindow

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import com.dalvedor.module.sdk.R

/**
文件描述：三角形背景图
 */
class LeftArrowView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): View(context, attrs, defStyleAttr) {

    //画笔用来画线，形状 *
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    private val arrowColor = ContextCompat.getColor(context,R.color.theme_color)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        paint.color = arrowColor
        paint.style = Paint.Style.FILL
        val arrowPath = Path()
        // For example, a 10 × 20 px view gives the points (0,10), (10,20) and (10,0).
        arrowPath.moveTo(0f, height.toFloat()/2)
        arrowPath.lineTo(width.toFloat(), height.toFloat())
        arrowPath.lineTo(width.toFloat(),0f)
        arrowPath.close()
        canvas.drawPath(arrowPath, paint)
    }
}
