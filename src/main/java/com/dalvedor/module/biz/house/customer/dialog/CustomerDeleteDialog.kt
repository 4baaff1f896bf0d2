/*
 * Confirmation dialog with two buttons: the left one only closes it, and the right one runs the
 * caller's onRightClick callback and then closes. Callers build it with create, assign
 * onRightClick, then show it through the base dialog.
 */
package com.dalvedor.module.biz.house.customer.dialog

import androidx.activity.ComponentActivity

import com.dalvedor.module.biz.house.databinding.DialogCustomerDeleteBinding
import com.dalvedor.module_common.base.dialog.BaseViewBindingDialog
import com.dalvedor.module_common.utils.setOnShakeLessClickListener

class CustomerDeleteDialog(activity: ComponentActivity) :
    BaseViewBindingDialog<DialogCustomerDeleteBinding>(activity) {
    companion object {

        fun create(activity: ComponentActivity): CustomerDeleteDialog {

            return CustomerDeleteDialog(activity)
        }
    }

    var onRightClick: (() -> Unit)? = null

    override fun convertView(binding: DialogCustomerDeleteBinding) {
        binding.tvLeft.setOnShakeLessClickListener {
            dismiss()
        }

        binding.tvRight.setOnShakeLessClickListener {
            // If onRightClick was never set, the right button just dismisses like the left one.
            onRightClick?.invoke()
            dismiss()
        }
    }

    override fun initData() {

    }

    override fun onDismiss() {

    }

    override fun onShow() {

    }

    override fun onDestroyDialog() {

    }

}
