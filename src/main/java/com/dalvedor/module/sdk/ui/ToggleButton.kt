package com.dalvedor.module.sdk.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.dalvedor.module.sdk.R

/**
 * 开关按钮：点击切换，开时主题色底、滑块在右，关时灰底、滑块在左
 */
class ToggleButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    fun interface OnToggleChanged {
        fun onToggle(on: Boolean)
    }

    private var toggleOn = false
    private var listener: OnToggleChanged? = null
    private val onColor = ContextCompat.getColor(context, R.color.theme_color)
    private val offColor = Color.parseColor("#E5E5E5")
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()

    init {
        setOnClickListener {
            setToggle(!toggleOn)
            listener?.onToggle(toggleOn)
        }
    }

    fun setToggle(on: Boolean) {
        toggleOn = on
        invalidate()
    }

    fun setOnToggleChanged(listener: OnToggleChanged) {
        this.listener = listener
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(resolveSize(DisplayUtil.dp2px(44f), widthMeasureSpec), resolveSize(DisplayUtil.dp2px(24f), heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        val radius = height / 2f
        paint.color = if (toggleOn) onColor else offColor
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        canvas.drawRoundRect(rect, radius, radius, paint)
        paint.color = Color.WHITE
        val margin = DisplayUtil.dp2px(2f)
        canvas.drawCircle(if (toggleOn) width - radius else radius, radius, radius - margin, paint)
    }
}
