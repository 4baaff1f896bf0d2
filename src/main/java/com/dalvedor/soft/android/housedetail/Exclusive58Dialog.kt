/*
 * Dialog with three buttons that each pass their own view id to positiveClickListener, so one
 * callback can tell which button was pressed. Only the tvRealCall button also closes the dialog.
 * The other two leave it open for the caller to handle.
 */
package com.dalvedor.soft.android.housedetail

import androidx.activity.ComponentActivity
import com.dalvedor.module_common.base.dialog.BaseViewBindingDialog
import com.dalvedor.module_common.utils.setOnShakeLessClickListener
import com.dalvedor.soft.android.presentation.databinding.Dialog58ExclusiveBinding

/**
 * 58独家弹窗
 */
class Exclusive58Dialog(activity: ComponentActivity) :
    BaseViewBindingDialog<Dialog58ExclusiveBinding>(activity) {

    /**
     * Receives the clicked view's id. It is null-safe, so clicks do nothing until a listener is
     * assigned.
     */
    var positiveClickListener: ((Int) -> Unit)? = null
    override fun convertView(binding: Dialog58ExclusiveBinding) {
        binding.tvCannotCall.setOnShakeLessClickListener {
            positiveClickListener?.invoke(it.id)
        }
        binding.tvLogin.setOnShakeLessClickListener {
            positiveClickListener?.invoke(it.id)
        }
        binding.tvRealCall.setOnShakeLessClickListener {
            positiveClickListener?.invoke(it.id)
            dismiss()
        }
    }

    override fun initData() {
    }

    override fun onShow() {
    }

    override fun onDestroyDialog() {
    }

    override fun onDismiss() {
    }

    companion object {
        fun create(activity: ComponentActivity): Exclusive58Dialog {
            return Exclusive58Dialog(activity)
        }
    }

}
