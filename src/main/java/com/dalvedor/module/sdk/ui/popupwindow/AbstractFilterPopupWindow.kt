/*
 * Sets up a focusable popup that fills the screen width, wraps its content height, is dismissed by
 * outside touches, and shows an inflated layout that subclasses reach through mView. On API 24
 * only, showAsDropDown places the popup by hand just below the anchor, using screen coordinates.
 * If the height is MATCH_PARENT or at least the screen height, it first shrinks the height to the
 * space under the anchor. Other API levels use the normal drop-down.
 */
package com.dalvedor.module.sdk.ui.popupwindow

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

/**
 * 弹窗 父类
 * */
abstract class AbstractFilterPopupWindow(context: Context, layoutId: Int) : PopupWindow(context) {

    protected var mView: View

    init {
        isFocusable = true
        isTouchable = true
        isOutsideTouchable = true
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        setBackgroundDrawable(ColorDrawable())
        mView = LayoutInflater.from(context).inflate(layoutId, null)
        contentView = mView
    }


    override fun showAsDropDown(anchor: View?) {
        if (Build.VERSION.SDK_INT == 24) {
            val loc = IntArray(2)
            anchor!!.getLocationOnScreen(loc)
            val height = this.height
            // -1 is MATCH_PARENT. For example, with a 2000 px screen and an anchor whose top is at
            // 300 with height 100, the popup height becomes 1600 and it is shown at y 400.
            if (height == -1 || displayMetrics.heightPixels <= height) {
                // 高度为 MATCH_PARENT 或不小于屏幕高度时, 高度取屏幕高度减去锚点底部在屏幕中的位置
                this.height = displayMetrics.heightPixels - loc[1] - anchor.height
            }
            showAtLocation(anchor, Gravity.NO_GRAVITY, loc[0], loc[1] + anchor.height)
            update()
        } else {
            super.showAsDropDown(anchor)
        }
    }

    /**
     * Read from the content view's context on every access instead of being cached.
     */
    private val displayMetrics: DisplayMetrics
        get() = mView.context.resources.displayMetrics
}
