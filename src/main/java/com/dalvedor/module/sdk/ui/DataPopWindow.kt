/*
 * Wraps a PopupWindow whose content is an inflated arrow-shaped view holding a title text and four
 * name/value rows, each row in its own container. The popup and every view reference are created
 * once in the constructor by build(), so callers can set texts and container visibility through
 * the public fields before or between shows. Showing, dismissing and the dismiss callback all go
 * to that single popup instance.
 */
package com.dalvedor.module.sdk.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import com.dalvedor.module.sdk.R
import com.dalvedor.module.sdk.ui.popupwindow.ArrowRectangleView

class DataPopWindow(val context: Context) {
    private var popupWindow: PopupWindow? = build()
    /**
     * Shows the popup below the anchor's bottom-left corner, shifted by x and y pixels.
     */
    fun showTopRightOf(anchor: View, x: Int, y: Int) {
        val location = IntArray(2)
        anchor.getLocationOnScreen(location)
        popupWindow?.showAsDropDown(anchor,x,y)
    }

    fun dismiss() {
        popupWindow?.dismiss()
    }
    fun showAsDropDown(anchor: View, xoff: Int, yoff: Int){
        popupWindow?.showAsDropDown(anchor,xoff,yoff)
    }


    /**
     * Runs during construction; the layout's root must be an ArrowRectangleView or the cast
     * throws.
     */
    private fun build(): PopupWindow {
        arrowRectangleView = LayoutInflater.from(context).inflate(R.layout.module_sdk_data_pop_window, null) as ArrowRectangleView
        tvData = arrowRectangleView.findViewById(R.id.tvAData)
        name1 = arrowRectangleView.findViewById(R.id.name1)
        name2 = arrowRectangleView.findViewById(R.id.name2)
        name3 = arrowRectangleView.findViewById(R.id.name3)
        name4 = arrowRectangleView.findViewById(R.id.name4)
        data1 = arrowRectangleView.findViewById(R.id.data1)
        data2 = arrowRectangleView.findViewById(R.id.data2)
        data3 = arrowRectangleView.findViewById(R.id.data3)
        data4 = arrowRectangleView.findViewById(R.id.data4)
        ll1 = arrowRectangleView.findViewById(R.id.container1)
        ll2 = arrowRectangleView.findViewById(R.id.container2)
        ll3 = arrowRectangleView.findViewById(R.id.container3)
        ll4 = arrowRectangleView.findViewById(R.id.container4)
        arrowRectangleView.isLeft = true
        return PopupWindow(arrowRectangleView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            // Not focusable, so the screen underneath keeps key input; outside touches dismiss it,
            // and the transparent background lets the arrow view's own shape show.
            isFocusable = false
            isOutsideTouchable = true
            setBackgroundDrawable(android.graphics.drawable.ColorDrawable(android.graphics.Color.TRANSPARENT))
        }
    }
    /**
     * Assigned in build() at construction, so these are usable right after the constructor
     * returns.
     */
    lateinit var  tvData : TextView
    lateinit var  arrowRectangleView : ArrowRectangleView

     lateinit var  name1  : TextView
     lateinit var  name2  : TextView
     lateinit var  name3  : TextView
     lateinit var  name4  : TextView

     lateinit var  data1  : TextView
     lateinit var  data2  : TextView
     lateinit var  data3  : TextView
     lateinit var  data4  : TextView

     lateinit var  ll1  : LinearLayout
     lateinit var  ll2  : LinearLayout
     lateinit var  ll3  : LinearLayout
     lateinit var  ll4  : LinearLayout
    fun setOnDismissListener(onDismissListener: PopupWindow.OnDismissListener) {
        popupWindow?.setOnDismissListener(onDismissListener)
    }

}
