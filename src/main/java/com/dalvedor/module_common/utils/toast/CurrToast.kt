/*
 * Wraps an Android Toast whose content is either a caller-supplied view placed inside a full-size
 * LinearLayout or the inflated custom_toast layout. Only the inflated layout sets tvToastContent,
 * so setText, setBackground and setImg style that TextView; with a custom view they only record
 * text or do nothing. Duration and margin go straight to the underlying Toast, while show also
 * records showTime and an estimated cancelTime taken from ShowTime.
 */
package com.dalvedor.module_common.utils.toast

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import com.dalvedor.module_common.R

/**
 * 自定义Toast
 */
class CurrToast(private val context: Context, var view: View? = null) {

    /**
     * Stays null when a custom view is passed, which turns the text, background and image setters
     * into no-ops.
     */
    private var tvToastContent: TextView? = null

    private val toast = Toast(context)
    var text: String = ""

    /**
     * Both are set in show as wall-clock milliseconds; they stay 0 until the first show.
     */
    var showTime: Long = 0
    var cancelTime: Long = 0

    @get:JvmName("isEmphasis")
    var isEmphasis = false

    init {
        // A View can have only one parent, so it is detached first; addView would otherwise throw
        // IllegalStateException.
        view?.let {

            (it.parent as? ViewGroup)?.removeView(it)


            val linearLayout = LinearLayout(context)
            linearLayout.layoutParams =
                LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
            linearLayout.addView(it)

            toast.view = linearLayout
        }

        if (view == null) {
            val v: View = LayoutInflater.from(context).inflate(R.layout.custom_toast, null)

            toast.view = v
            tvToastContent = v.findViewById(R.id.tvToastContent)
        }


    }

    /**
     * 设置文本
     */
    fun setText(msg: String, textColor: Int = -1, size: Float = 15f) {
        // Stored even when there is no TextView to display it.
        this.text = msg
        tvToastContent?.let {
            it.text = msg
            // The default -1 is the ARGB int 0xFFFFFFFF, opaque white.
            it.setTextColor(textColor)
            it.textSize = size
        }
    }

    /**
     * 设置文本背景资源
     */
    fun setBackground(background: Int) {
        tvToastContent?.let {
            // 0 is not a valid resource id, so it selects the default toast_customer_style
            // drawable.
            if (background != 0) {
                it.setBackgroundResource(background)
            } else {
                it.setBackgroundResource(R.drawable.toast_customer_style)
            }

        }
    }

    /**
     * 设置图片
     */
    fun setImg(img: Int, width: Int, height: Int, imgDirection: Int) {
        tvToastContent?.let {
            if (img != 0) {

                val drawable: Drawable? = context.getDrawable(img)
                // A width or height of 0 falls back to 10dp, and both are converted to pixels. For
                // example, width 20 at density 2 gives 40px.
                drawable?.setBounds(
                    0,
                    0,
                    if (width == 0) getDp(10) else getDp(width),
                    if (height == 0) getDp(10) else getDp(height)
                )

                // 1:上 2:右 3:下 其他:左
                when (imgDirection) {
                    1 -> it.setCompoundDrawables(null, drawable, null, null)
                    2 -> it.setCompoundDrawables(null, null, drawable, null)
                    3 -> it.setCompoundDrawables(null, null, null, drawable)
                    else -> it.setCompoundDrawables(drawable, null, null, null)
                }
            } else {
                // Passing img 0 removes any drawable set before.
                it.setCompoundDrawables(null, null, null, null)
            }

        }

    }

    /** dp转 px */
    private fun getDp(dp: Int): Int {
        // Adding 0.5 before truncation rounds to nearest. For example, 3dp at density 1.5 gives
        // 4.5 + 0.5, which is 5px.
        return (dp * context.resources.displayMetrics.density + 0.5f).toInt()
    }

    /**
     * 设置时长
     */
    fun setDuration(isShowLong: Boolean) {
        toast.duration = (if (isShowLong) Toast.LENGTH_LONG else Toast.LENGTH_SHORT)
    }

    /**
     * 设置位置
     */
    fun setGravity(gravity: Int, xOffset: Int, yOffset: Int) {
        // Only the custom view's params are changed, and only if they are
        // LinearLayout.LayoutParams. With the default layout, view is null and nothing happens.
        val layoutParams = view?.layoutParams as? LinearLayout.LayoutParams
        layoutParams?.gravity = gravity
    }

    /**
     * 设置边距
     */
    fun setMargin(horizontalMargin: Float, verticalMargin: Float) {
        toast.setMargin(horizontalMargin, verticalMargin)
    }

    /**
     * 展示
     */
    fun show(isShowLong: Boolean) {
        toast.show()

        showTime = System.currentTimeMillis()
        // The estimate uses ShowTime rather than toast.duration, so it matches only if the same
        // flag was given to setDuration. For example, show(true) at time t gives t + 3500.
        cancelTime = showTime + (if (isShowLong) ShowTime.SHOW_LONG else ShowTime.SHOW_SHORT).time
    }

    /**
     * 取消
     */
    fun cancel() {
        toast.cancel()
    }
}
