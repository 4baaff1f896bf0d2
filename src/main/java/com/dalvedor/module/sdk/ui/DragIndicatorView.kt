package com.dalvedor.module.sdk.ui

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.TextView

/**
 * 未读数的红色圆点
 */
@SuppressLint("AppCompatCustomView")
class DragIndicatorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    TextView(context, attrs) {

    init {
        gravity = Gravity.CENTER
        setTextColor(Color.WHITE)
        background = GradientDrawable().apply {
            cornerRadius = DisplayUtil.dp2px(10f).toFloat()
            setColor(Color.RED)
        }
    }
}
