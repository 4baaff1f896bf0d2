package com.dalvedor.module.sdk.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

/**
 * 深色圆角气泡，下边中间带向下的箭头，里面横排一组文字按钮，点击回调按钮的序号
 */
class PopArrowView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    interface OnClickListener {
        fun onClick(index: Int)
    }

    private val arrowHeight = DisplayUtil.dp2px(6f).toFloat()
    private val radius = DisplayUtil.dp2px(4f).toFloat()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#CC000000") }
    private val path = Path()
    private var listener: OnClickListener? = null

    init {
        orientation = HORIZONTAL
        setWillNotDraw(false)
        setPadding(0, 0, 0, arrowHeight.toInt())
    }

    fun setTextList(textList: List<String>) {
        removeAllViews()
        textList.forEachIndexed { index, text ->
            addView(TextView(context).apply {
                this.text = text
                setTextColor(Color.WHITE)
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                gravity = Gravity.CENTER
                setPadding(DisplayUtil.dp2px(15f), DisplayUtil.dp2px(8f), DisplayUtil.dp2px(15f), DisplayUtil.dp2px(8f))
                setOnClickListener { listener?.onClick(index) }
            })
        }
    }

    fun setOnClickListener(listener: OnClickListener) {
        this.listener = listener
    }

    override fun onDraw(canvas: Canvas) {
        val bottom = height - arrowHeight
        canvas.drawRoundRect(RectF(0f, 0f, width.toFloat(), bottom), radius, radius, paint)
        path.reset()
        path.moveTo(width / 2f - arrowHeight, bottom)
        path.lineTo(width / 2f + arrowHeight, bottom)
        path.lineTo(width / 2f, height.toFloat())
        path.close()
        canvas.drawPath(path, paint)
        super.onDraw(canvas)
    }
}
