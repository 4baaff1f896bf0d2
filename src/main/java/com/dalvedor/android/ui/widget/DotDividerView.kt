/*
 * Draws a dashed stroke down the view's left edge and then along its bottom edge, on a software
 * layer. Colour and dash/gap lengths are read from XML attributes once, in the constructor, and
 * onDraw rebuilds the path from the measured size on every draw.
 */
package com.dalvedor.android.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

import com.dalvedor.android.ui.R

/**
 * Description:
 * <虚线>
 */
class DotDividerView : View {

    // 默认颜色
    private var color = Color.BLACK

    // 填充点 和 空心点的 长度
    private var fullSize = 20f
    private var dotSize = 10f

    private val paint = Paint()

    private val path = Path()

    constructor(context: Context?) : this(context, null)

    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // Draws this view on a software layer, where the dash effect set below is applied to the
        // path.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        if (attrs != null) {
            val a = context?.obtainStyledAttributes(attrs, R.styleable.DotDividerView)
            if (a != null) {
                color = a.getColor(R.styleable.DotDividerView_dot_color, color)
                fullSize = a.getDimension(R.styleable.DotDividerView_fullSize, fullSize)
                dotSize = a.getDimension(R.styleable.DotDividerView_dotSize, dotSize)
                a.recycle()
            }
        }
        // Dash pattern alternates a drawn segment of fullSize and a gap of dotSize. With the
        // defaults of 20 and 10 the pattern repeats every 30 px, and the phase argument of 1
        // starts it 1 px in.
        val intervals = floatArrayOf(fullSize, dotSize)
        // 设置画笔的虚线效果
        this.paint.pathEffect = DashPathEffect(intervals, 1f)
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        this.paint.isAntiAlias = true
        this.paint.style = Paint.Style.STROKE
        this.paint.color = color
        this.paint.strokeWidth = 10f
        path.reset()
        // Path starts at the top-left corner, runs down the left edge and then across the bottom,
        // so the dashes cover two sides of the view.
        path.moveTo(0f, 0f)
        path.lineTo(0f, measuredHeight.toFloat())
        path.lineTo(measuredWidth.toFloat(), measuredHeight.toFloat())

        canvas?.drawPath(path, this.paint)
    }
}
