package com.dalvedor.module_common.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.dalvedor.module_common.R

/**
 * ImageView clipped to rounded corners (or an oval), with an optional border.
 */
open class RoundedImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    var cornerRadius = 0f
        set(value) {
            field = value
            invalidate()
        }
    var isOval = false
        set(value) {
            field = value
            invalidate()
        }
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val path = Path()
    private val rect = RectF()

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.RoundedImageView)
        cornerRadius = a.getDimension(R.styleable.RoundedImageView_riv_corner_radius, 0f)
        isOval = a.getBoolean(R.styleable.RoundedImageView_riv_oval, false)
        borderPaint.strokeWidth = a.getDimension(R.styleable.RoundedImageView_riv_border_width, 0f)
        borderPaint.color = a.getColor(R.styleable.RoundedImageView_riv_border_color, 0)
        a.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        val inset = borderPaint.strokeWidth / 2
        rect.set(inset, inset, width - inset, height - inset)
        path.reset()
        if (isOval) path.addOval(rect, Path.Direction.CW) else path.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW)
        val save = canvas.save()
        canvas.clipPath(path)
        super.onDraw(canvas)
        canvas.restoreToCount(save)
        if (borderPaint.strokeWidth > 0) canvas.drawPath(path, borderPaint)
    }
}
