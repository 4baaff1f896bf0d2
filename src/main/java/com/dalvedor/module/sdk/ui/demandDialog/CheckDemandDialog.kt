/*
 * Builds a Dialog with a bottom animation style from a layout the caller supplies, fills it from
 * the first duplicate entry and forwards the two button taps to the given listeners. That layout
 * must contain the title, number, person, time and both button ids. Construction only prepares the
 * dialog, while show and dismiss drive the wrapped Dialog. Taps are forwarded without dismissing,
 * so callers close it themselves.
 */
package com.dalvedor.module.sdk.ui.demandDialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dalvedor.module.sdk.R
import com.dalvedor.module.sdk.domain.model.DemandDuplicateModel

class CheckDemandDialog(context: Context,
                        title: String,
                        cancleListener: View.OnClickListener,
                        enableSubmit: View.OnClickListener,
                        showMore: Boolean,
                        layoutId: Int,
                        contentArray: List<DemandDuplicateModel>
) {

    internal var mDialog: Dialog

    init {
        mDialog = Dialog (context, R.style.dialog_bottom_anim_style)
        var view = LayoutInflater.from(context).inflate(layoutId, null)
        val titleView: TextView = view.findViewById(R.id.demand_dialog_title) as TextView
        val numView: TextView = view.findViewById(R.id.demand_dialog_num)
        val personView: TextView = view.findViewById(R.id.demand_dialog_person)
        val timeView: TextView = view.findViewById(R.id.demand_dialog_time)
        val cancelButton: TextView = view.findViewById(R.id.cancle_btn) as TextView
        val submitButton: TextView = view.findViewById(R.id.submit_btn) as TextView

        titleView.text = title
        // Only index 0 is read, so contentArray needs at least one entry or this throws. A null
        // demandInfo leaves these three fields empty.
        numView.text = contentArray[0].demandInfo?.demandNumber
        personView.text = contentArray[0].demandInfo?.agentName
        timeView.text = contentArray[0].demandInfo?.createTime
        // With showMore, both buttons stay visible and get new labels. Otherwise submit is hidden
        // and cancel is the single action.
        if (showMore) {
            cancelButton.text = "返回修改"
            submitButton.text = "继续保存"
        } else {
            submitButton.visibility = View.GONE
            cancelButton.text = "确认"
        }
        cancelButton.setOnClickListener {
            cancleListener.onClick(it)
        }
        submitButton.setOnClickListener {
            enableSubmit.onClick(it)
        }
        val params = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        mDialog.setContentView(view, params)
    }

    fun show() {
        mDialog.show()
    }

    fun dismiss() {
        mDialog.dismiss()
    }
}
