package com.dalvedor.module.biz.message.microChat.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.WindowManager
import androidx.fragment.app.DialogFragment

/**
 * Shell shared by the visitor's bottom dialogs: full width at the bottom on a transparent
 * window. A choice closes the dialog, then reaches the listener.
 */
abstract class BottomChoiceDialog : DialogFragment() {

    private var listener: OnClickListener? = null

    fun setListener(listener: OnClickListener) {
        this.listener = listener
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.run {
            val lp = attributes
            lp.gravity = Gravity.BOTTOM
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            attributes = lp
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    protected fun choose(choose: Int) {
        dismiss()
        listener?.onClickListener(choose)
    }

    interface OnClickListener {
        fun onClickListener(choose: Int)
    }
}
