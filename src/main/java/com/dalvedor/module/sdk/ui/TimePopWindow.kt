/*
 * Shows a focusable popup of text items below an anchor view and reports which item was tapped.
 * The PopupWindow is built on the first showTopRightOf and then reused. Because of that, popType,
 * isToday and the dismiss listener only take effect if they are set before that first show, while
 * the item-click callback is read at tap time. Highlighting is done by text colour. The last child
 * works as a choice separate from the others, and tapping either side clears the other side's
 * highlight before calling back and dismissing.
 */
package com.dalvedor.module.sdk.ui

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.dalvedor.module.sdk.R
import com.dalvedor.module.sdk.ui.popupwindow.ArrowRectangleView

class TimePopWindow(val context: Context) {


    private var popupWindow: PopupWindow? = null

    private var onDismissListener: PopupWindow.OnDismissListener? = null
    private var mOnItemClickListener: ((view: Int) -> Unit)? = null


    var popType = 0
    var isToday = false
    var isWeek = false


    /**
     * build inflates this when popType is 2; for any other popType it must be assigned before the
     * first show.
     */
    lateinit var arrowRectangleView: ArrowRectangleView



    fun showTopRightOf(anchor: View) {
        if (popupWindow == null) {
            popupWindow = build()
        }
        val location = IntArray(2)
        anchor.getLocationOnScreen(location)
        // Offsets the popup 95dp to the left of the anchor's left edge and 7dp below its bottom.
        popupWindow?.showAsDropDown(anchor, DisplayUtil.dp2px(-95f), DisplayUtil.dp2px(7f))

    }


    val isShowing: Boolean
        get() = popupWindow?.isShowing ?: false


    fun dismiss() {
        popupWindow?.dismiss()
    }


    fun setOnDismissListener(onDismissListener: PopupWindow.OnDismissListener): TimePopWindow {
        this.onDismissListener = onDismissListener
        return this
    }

    private fun build(): PopupWindow {
        if (popType == 2) {
            // All children are cast to TextView here and in the helpers below, and children 0 and
            // 1 are treated as the day and week choices.
            arrowRectangleView = LayoutInflater.from(context).inflate(R.layout.module_sdk_time_pop_window, null) as ArrowRectangleView
            val day = arrowRectangleView.getChildAt(0) as TextView
            val week = arrowRectangleView.getChildAt(1) as TextView
            if (isToday) { //选中按天
                day.setTextColor(ContextCompat.getColor(context,R.color.theme_color))
                week.setTextColor(ContextCompat.getColor(context,R.color.time_blue_tag_unselected))
            } else {
                day.setTextColor(ContextCompat.getColor(context,R.color.time_blue_tag_unselected))
                week.setTextColor(ContextCompat.getColor(context,R.color.theme_color))
            }
        }

        arrowRectangleView.isLeft = false
        val popupWindow = PopupWindow(arrowRectangleView, WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.WRAP_CONTENT)
        // Focusable, outside-touchable and given a transparent background, so a tap outside closes
        // the popup.
        popupWindow.isOutsideTouchable = true
        popupWindow.isFocusable = true
        popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Copied only once, so a listener set after the window exists never reaches it.
        if (onDismissListener != null) {
            popupWindow.setOnDismissListener(onDismissListener)
        }

        for (i in 0 until arrowRectangleView.childCount) {
            val childAt = arrowRectangleView.getChildAt(i)
            val i1 = i
            childAt.setOnClickListener{
                //最后一项
                if (childAt == arrowRectangleView.getChildAt(arrowRectangleView.childCount - 1)) {
                    setId()
                    setAllId()
                    mOnItemClickListener?.invoke(arrowRectangleView.childCount-1)
                    popupWindow.dismiss()
                } else {
                    // Any other item removes the highlight from the last one, marks itself through
                    // setSelectedId and reports its own index.
                    setUnId()
                    arrowRectangleView.setSelectedId(i1)
                    mOnItemClickListener?.invoke(i1)
                    popupWindow.dismiss()
                }
            }
        }
        return popupWindow
    }


    //高亮最后一项
    fun setId() {
        val childAt = arrowRectangleView.getChildAt(arrowRectangleView.childCount - 1)
        val selectItemText = childAt as TextView
        // The colour changes only on API 23 and up; on older devices it stays as it was. setUnId
        // and setAllId behave the same way.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            selectItemText.setTextColor(context.getColor(R.color.theme_color))
        }
    }

    fun setSelectId(index: Int){
        // Skips the last child. With three children and index 1, child 1 gets the theme colour,
        // child 0 gets the unselected colour and child 2 is left unchanged.
        for (i in 0 until arrowRectangleView.childCount - 1) {
            val childAt = arrowRectangleView.getChildAt(i)
            val selectItemText = childAt as TextView
            if (i == index){
                selectItemText.setTextColor(ContextCompat.getColor(context, R.color.theme_color))
            }else{
                selectItemText.setTextColor(ContextCompat.getColor(context,R.color.time_blue_tag_unselected))
            }
        }

    }


    private fun setUnId() {
        val childAt = arrowRectangleView.getChildAt(arrowRectangleView.childCount - 1)
        val selectItemText = childAt as TextView
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            selectItemText.setTextColor(context.getColor(R.color.time_blue_tag_unselected))
        }
    }


    fun setAllId() {
        for (i in 0 until arrowRectangleView.childCount - 1) {
            val childAt = arrowRectangleView.getChildAt(i)
            val selectItemText = childAt as TextView
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                selectItemText.setTextColor(context.getColor(R.color.time_blue_tag_unselected))
            }
        }
    }

    fun setOnItemsClickListener(listener: (view: Int) -> Unit) {
        mOnItemClickListener = listener
    }

}
