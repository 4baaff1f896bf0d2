/*
 * Shows a full-screen popup for entering a remark when finishing a task, with optional media info
 * lines. Confirm passes the remark text to confirmListener and leaves the popup open, while cancel
 * only dismisses. Callers fill the info texts and use showMedia to choose which block is visible.
 */
package com.dalvedor.dynamic.popupwindow

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.dalvedor.dynamic.R
import com.dalvedor.module.sdk.ui.popupwindow.AbstractFilterPopupWindow

/**
 * 待办完成提交备注弹窗
 */
class FinishTaskPop(context: Context) :
    AbstractFilterPopupWindow(context, R.layout.layout_finish_task) {
    /**
     * Time of the last accepted confirm click; starting at 0 lets the first click through.
     */
    private var lastTime: Long = 0

    var confirmListener:((remark:String)->Unit)?=null

    init {
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT

        mView.findViewById<Button>(R.id.bt_cancel).setOnClickListener { dismiss() }
        mView.findViewById<Button>(R.id.bt_confirm).setOnClickListener {
            val currentTime = System.currentTimeMillis()
            // A click within 500 ms of the last accepted one is ignored; for example, a second tap
            // 300 ms later does nothing.
            if (currentTime - lastTime < 500L) {
                return@setOnClickListener
            }
            lastTime = currentTime
            confirmListener?.invoke(mView.findViewById<EditText>(R.id.et_remark).text.toString())

        }

    }

    /**
     * Anchors the popup to the activity's R.id.container view, which must exist in that activity's
     * layout.
     */
    fun showAtLocation(activity: Activity, gravity: Int, x: Int, y: Int) {
        super.showAtLocation(
            activity.findViewById<View>(R.id.container),
            gravity,
            x,
            y
        )
    }

    fun setVrInfo(text: String) {
        mView.findViewById<TextView>(R.id.tv_vr_info).text = text
    }

    fun setVideoInfo(text: String) {
        mView.findViewById<TextView>(R.id.tv_video_info).text = text
    }

    fun setImageInfo(text: String) {
        mView.findViewById<TextView>(R.id.tv_image_info).text = text
    }

    /**
     * Makes exactly one of the two views visible: the media info container or the third-party
     * finish view.
     */
    fun showMedia(isShow: Boolean) {
        if (isShow) {
            mView.findViewById<LinearLayout>(R.id.media_info_container).visibility = View.VISIBLE
            mView.findViewById<View>(R.id.tv_finish_by_third).visibility = View.GONE
        } else {
            mView.findViewById<LinearLayout>(R.id.media_info_container).visibility = View.GONE
            mView.findViewById<View>(R.id.tv_finish_by_third).visibility = View.VISIBLE
        }
    }
}
