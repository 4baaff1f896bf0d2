/*
 * Shows a confirmation dialog with a title, a message and two buttons, built once in the
 * constructor from the texts and listeners the caller passes in. Each button first runs the
 * caller's listener and then closes the dialog, so callers don't need to dismiss it themselves.
 * show and dismiss just forward to the wrapped Dialog.
 */
package com.dalvedor.module.biz.mine.contract.detail.viewUtils

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.dalvedor.module.biz.mine.R

/**
 * 小心误操作的Dialog
 */

class CautiousOperaDialog(context: Context, title: String, message: String, cancle: String, submit: String, cancleListener: View.OnClickListener, submitListener: View.OnClickListener) {

    internal var mDialog: Dialog

    init {
        mDialog = Dialog(context, R.style.dialog_bottom_anim_style)
        val dialogView = LayoutInflater.from(context)
            .inflate(R.layout.module_mine_cautions_opera_dialog, null)
        mDialog.setContentView(dialogView)
        // Tapping outside the window does not close the dialog, which steers the user to one of
        // the two buttons.
        mDialog.setCanceledOnTouchOutside(false)
        val titleView = dialogView.findViewById<TextView>(R.id.cautions_title)
        val contentView = dialogView.findViewById<TextView>(R.id.cautions_content)
        val cancelView = dialogView.findViewById<TextView>(R.id.cancle_text)
        val submitView = dialogView.findViewById<TextView>(R.id.submit_text)
        titleView.text = title
        contentView.text = message
        cancelView.text = cancle
        submitView.text = submit
        // The caller's listener runs before the dialog closes, and the submit button keeps the
        // same order.
        cancelView.setOnClickListener {
            cancleListener.onClick(it)
            mDialog.dismiss()
        }
        submitView.setOnClickListener {
            submitListener.onClick(it)
            mDialog.dismiss()
        }
    }

    fun show() {
        mDialog.show()
    }

    fun dismiss() {
        mDialog.dismiss()
    }
}
