/*
 * A focusable popup that shows a PopArrowView filled with the given strings. It measures the
 * content once at construction and keeps that width. It can be opened at raw window coordinates,
 * or horizontally centred over an anchor view through showAt, which relies on the stored width.
 */
package com.dalvedor.module.sdk.ui

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

import com.dalvedor.module.sdk.R

class PopArrowWindow(val activity: Activity, val text: List<String>,
                     val onClickListener: PopArrowView.OnClickListener) :
        PopupWindow(activity) {

    var measuredWidth: Int = 0

    init {
        val popView = LayoutInflater.from(activity)
                .inflate(R.layout.module_sdk_layout_popwin_arrow_in_list, null, false) as PopArrowView
        popView.apply {
            setTextList(text)
            // Both specs are 0, which is MeasureSpec.UNSPECIFIED, so the view reports its natural
            // size. That width is stored for showAt's centring. It is not updated if the text list
            // changes later.
            measure(0, 0)
            this@PopArrowWindow.measuredWidth = measuredWidth
        }
        contentView = popView
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // A background drawable, together with isOutsideTouchable, lets a touch outside the popup
        // dismiss it.
        setBackgroundDrawable(ColorDrawable())
        isFocusable = true
        isTouchable = true
        isOutsideTouchable = true
        animationStyle =
            R.style.module_sdk_animation_middle //PopupWindow的显示及消失动画，不设置系统默认为渐变显示效果
        popView.setOnClickListener(onClickListener)
    }

    fun show(x: Int, y: Int) {
        // With NO_GRAVITY, x and y are the popup's top-left corner in the window of the activity's
        // decor view.
        showAtLocation(activity.window.decorView, Gravity.NO_GRAVITY, x, y)
    }

    fun showAt(view: View) {
        val location = IntArray(2)
        view.getLocationInWindow(location)
        // Centres the popup across the anchor's width. Example: a 1080px anchor at x = 0 and a 300px popup
        // give x = 390. y is the anchor's top in the window, less the status bar height.
        show(
            location[0] + (view.width - measuredWidth) / 2,
            location[1] - DisplayUtil.getStatusBarHeight(view.context)
        )
    }
}
