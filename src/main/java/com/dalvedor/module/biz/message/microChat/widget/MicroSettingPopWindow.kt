/*
 * Shows a settings menu as a popup dropped below an anchor view and turns taps on its child rows
 * into index callbacks. Each showTopRightOf call builds a new PopupWindow. The build reads
 * fromType, itemCount, isChangeText, isBindDemand and the click listener only at that moment, so
 * they must be set before showing. While the popup is open the activity window is dimmed to alpha
 * 0.6. Dismissing the popup restores alpha 1, clears the dim flag and forwards to any listener
 * given through setOnDismissListener.
 */
package com.dalvedor.module.biz.message.microChat.widget

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.dalvedor.module.biz.message.R
import com.dalvedor.module.sdk.ui.DisplayUtil
import com.dalvedor.module.sdk.ui.popupwindow.ArrowRectangleView

class MicroSettingPopWindow(val activity: Activity, val fromType:String?) {
    private var popupWindow: PopupWindow? = null
    private var onDismissListener: PopupWindow.OnDismissListener? = null
    private var mOnItemClickListener: ((Int) -> Unit)? = null
    /**
     * Only the value 2 matters here: it gives every child row a click handler during build.
     */
    var itemCount: Int = 0
    /**
     * In the visitors-detail branch, true labels the third-from-last row as blocking the visitor
     * and false as cancelling the block.
     */
    var isChangeText: Boolean = false
    /**
     * When true, the second-from-last row is shown again as the unbind entry instead of staying
     * hidden.
     */
    var isBindDemand: Boolean = false

    lateinit var arrowRectangleView: ArrowRectangleView

    fun showTopRightOf(anchor: View) {
        popupWindow = build()
        val location = IntArray(2)
        anchor.getLocationOnScreen(location)

        modifyActivityAlpha(0.6F)
        // Places the popup 90dp to the left of the anchor's left edge and 10dp below its bottom.
        popupWindow?.showAsDropDown(anchor, DisplayUtil.dp2px(-90F), DisplayUtil.dp2px(10F))
    }

    fun isShowing() = popupWindow?.isShowing ?: false

    fun dismiss() {
        activity.window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)//取消所有透明效果
        popupWindow?.dismiss()
    }

    /**
     * Alpha 1 means fully restored and drops the dim flag; any other value adds it. For example,
     * 0.6 is used on show and 1 on dismiss.
     */
    private fun modifyActivityAlpha(alpha: Float) {
        if (alpha == 1F) {
            activity.window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        } else {
            activity.window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }

        // 0.0-1.0
        val params = activity.window.attributes
        params.alpha = alpha
        activity.window.attributes = params
    }


    private fun build(): PopupWindow {
        val view = LayoutInflater.from(activity).inflate(R.layout.module_message_setting_pop_window, null)

        // The cast requires the layout root to be an ArrowRectangleView, and every child index
        // below refers to its direct children.
        arrowRectangleView = view as ArrowRectangleView
        arrowRectangleView.isLeft = true

        val popupWindow = PopupWindow(arrowRectangleView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        popupWindow.isOutsideTouchable = true
        popupWindow.isFocusable = true
        if (onDismissListener != null) {
            popupWindow.setOnDismissListener(onDismissListener)
        }

        // This listener replaces the one set just above, so every dismissal goes through it:
        // restore alpha, clear the dim flag, then forward.
        popupWindow.setOnDismissListener(PopupWindow.OnDismissListener {
            modifyActivityAlpha(1F)
            activity.window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            onDismissListener?.onDismiss()
        })

        // If itemCount is not 2 and fromType does not match below, no row gets a click handler.
        if(itemCount==2){
        for (i in 0 until arrowRectangleView.childCount){
            arrowRectangleView.getChildAt(i).setOnClickListener {
                mOnItemClickListener?.invoke(i)
                activity.window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                popupWindow.dismiss()
            }
        }
        }

        // The String? equals extension returns false for a null fromType. This branch needs at
        // least three children: with four, rows 3 and 2 are hidden and row 1 becomes the block
        // toggle.
        if (fromType.equals("MicroClientVisitorsDetailActivity")){
            arrowRectangleView.getChildAt(arrowRectangleView.childCount-1).visibility=View.GONE
            arrowRectangleView.getChildAt(arrowRectangleView.childCount-2).visibility=View.GONE
            val remarkView = arrowRectangleView.getChildAt(arrowRectangleView.childCount-3) as TextView
            if (isChangeText ==true){
                remarkView.text="  拉黑访客   "
                remarkView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(activity,R.drawable.module_message_black_visitor),null,null,null)
                remarkView.compoundDrawablePadding=4
            }else{
                remarkView.text="  取消拉黑    "
                remarkView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(activity,R.drawable.module_message_reset_black),null,null,null)
                remarkView.compoundDrawablePadding=4
            }
            if (isBindDemand){
                val bindView = arrowRectangleView.getChildAt(arrowRectangleView.childCount-2) as TextView
                bindView.visibility=View.VISIBLE
                bindView.text="  取消关联    "
                bindView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(activity,R.drawable.ic_unbind_demand),null,null,null)
                bindView.compoundDrawablePadding=4
            }
            // Stops before the last child, so that row never gets a handler here. If itemCount is
            // also 2, these handlers replace the earlier ones with the same behavior.
            for (i in 0 until arrowRectangleView.childCount-1){
                arrowRectangleView.getChildAt(i).setOnClickListener {
                    mOnItemClickListener?.invoke(i)
                    activity.window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                    popupWindow.dismiss()
                }
            }

        }
        return popupWindow
    }

    fun setOnDismissListener(onDismissListener: PopupWindow.OnDismissListener?) {
        this.onDismissListener = onDismissListener
        // Must be called after showTopRightOf, because popupWindow is null until the first build
        // and the !! throws. The stored listener is also wired into every later build.
        popupWindow!!.setOnDismissListener {
            modifyActivityAlpha(1F)
            if (onDismissListener != null) {
                onDismissListener.onDismiss()
            }
        }
    }

    fun setOnItemsClickListener(onItemClickListener: (Int) -> Unit) {
        this.mOnItemClickListener = onItemClickListener
    }
}
