/*
 * Base popup for the filter drop-downs. It is focusable, dismisses on an outside touch, spans the
 * full width with content height, and inflates the given layout as its content. Subclasses read
 * mView after this init to wire up their views. On API 24 the drop-down is placed manually below
 * the anchor with showAtLocation. There, a full-height window is first cut down to the space under
 * the anchor. Other API levels use the platform placement.
 */
package com.dalvedor.module.biz.message.emaillist.itemselected

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

abstract class OAFilterPopupWindow(context: Context, layoutId: Int) :
    PopupWindow(context) {

    protected lateinit var mView: View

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
            val location = IntArray(2)
            // On API 24 a null anchor throws here, while other levels pass it straight to the
            // platform.
            anchor!!.getLocationOnScreen(location)
            val anchorHeight = anchor.height
            val windowHeight = height
            if (windowHeight == ViewGroup.LayoutParams.MATCH_PARENT || displayMetrics.heightPixels <= windowHeight) {
                // 当PopupWindow布局的高度设置为 ViewGroup.LayoutParams.MATCH_PARENT 时，
                // 为了让高度填满剩余空间 需要重新设置高度 在7.0中
                height = displayMetrics.heightPixels - location[1] - anchorHeight
            }
            showAtLocation(anchor, Gravity.NO_GRAVITY, location[0], location[1] + anchor.height)
            // Applies the height that may have been changed above to the window that is now
            // showing.
            update()
        } else {
            super.showAsDropDown(anchor)
        }
    }

    /**
     * Read from the inflated view's resources, so mView must exist before any showing.
     */
    private val displayMetrics: DisplayMetrics
        private get() = mView.context.resources.displayMetrics
}
