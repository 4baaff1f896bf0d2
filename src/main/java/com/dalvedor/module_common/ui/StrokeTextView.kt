/*
 * Draws text with an outline by keeping a hidden TextView whose paint strokes the glyphs, and
 * painting it under this view's normal filled text. Text, layout params, measuring and layout are
 * copied onto that TextView from this view's own calls.
 */
package com.dalvedor.module_common.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.text.TextUtils
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.dalvedor.module_common.R
import com.dalvedor.module_common.utils.dp

class StrokeTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatTextView(context, attrs, defStyleAttr) {
    //构造空间，如果text属性的值为空，就不能得到TextView所占的空间，所以需要获得wrap_content时控件的大小
    private var borderTextView: TextView? = TextView(context)

    init {
        initView()
    }

    private fun initView() {
        //设置描边宽度
        val paint = borderTextView?.paint
        // Text size and gravity are copied only here, so later changes to this view do not reach
        // the outline.
        paint?.strokeWidth = 3f.dp.toFloat()
        //对文字只描边
        paint?.style = Paint.Style.STROKE
        //设置画笔
        paint?.textSize = getPaint().textSize
        borderTextView?.setTextColor(ContextCompat.getColor(context, R.color.color_223_black))
        borderTextView?.gravity = gravity
    }

    /**
     * Colours of the outline arrive as "0x..." strings, like the cover colours of the AI clip.
     */
    fun setStrokeColor(color: String) {
        // A value such as "0xFF0000" becomes "#FF0000" for Color.parseColor, which throws on
        // strings it cannot read.
        borderTextView?.setTextColor(Color.parseColor(color.replace("0x", "#")))
        invalidate()
    }

    override fun setLayoutParams(params: ViewGroup.LayoutParams?) {
        super.setLayoutParams(params)
        borderTextView?.layoutParams = params
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val text: CharSequence? = borderTextView?.text
        // Text is synced only here, so the outline picks up new text on the next measure.
        if (TextUtils.isEmpty(text) || text != getText()) {
            borderTextView?.text = getText()
            postInvalidate()
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        borderTextView?.measure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        borderTextView?.layout(left, top, right, bottom)
    }

    override fun onDraw(canvas: Canvas?) {
        // The outline is drawn first and the fill on top, so the fill covers the inner half of the
        // stroke.
        borderTextView?.draw(canvas)
        super.onDraw(canvas)
    }
}
