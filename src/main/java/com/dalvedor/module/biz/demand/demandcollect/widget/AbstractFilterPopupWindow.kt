/*
 * Base class for popups that drop down under an anchor view with a given layout. The init block
 * makes the window focusable, full width and content-high, and keeps the inflated root in mView so
 * subclasses can find their views. showAsDropDown places the popup by hand on API 24 from the
 * anchor's screen position; on other levels it uses PopupWindow's own placement.
 */
package com.dalvedor.module.biz.demand.demandcollect.widget

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.annotation.LayoutRes

/**
 * 上下弹出筛选框基类
 */
abstract class AbstractFilterPopupWindow(context: Context, @LayoutRes layoutId: Int) : PopupWindow(context) {
    protected var mView: View

    init {
        isFocusable = true
        isTouchable = true
        isOutsideTouchable = true
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // An empty background drawable lets the outside touches enabled above dismiss the popup.
        setBackgroundDrawable(ColorDrawable())
        mView = LayoutInflater.from(context).inflate(layoutId, null)
        contentView = mView
    }

    /**
     * 在锚点下方弹出
     */
    override fun showAsDropDown(anchor: View?) {
        // Android 7.0 (API 24) 上按锚点在屏幕中的位置手动计算弹出位置和高度
        if (Build.VERSION.SDK_INT == 24) {
            val location = IntArray(2)
            anchor!!.getLocationOnScreen(location)
            // The anchor must be non-null here. Example: screen 2000px high, anchor top at 300 and
            // 100 tall gives height 1600, and the popup is shown at the anchor's x and y 400.
            if (height == -1 || displayMetrics.heightPixels <= height) {
                setHeight(displayMetrics.heightPixels - location[1] - anchor.height)
            }
            showAtLocation(anchor, Gravity.NO_GRAVITY, location[0], location[1] + anchor.height);
            update();
        } else {
            super.showAsDropDown(anchor)
        }
    }

    private val displayMetrics: DisplayMetrics
        get() = mView.context.resources.displayMetrics
}
