/*
 * Shows a fixed dialog whose only behaviour is a close button. Every lifecycle hook is empty, and
 * it takes nothing beyond the host activity.
 */
package com.dalvedor.soft.android.shortvideo.view.dialog

import androidx.activity.ComponentActivity

import com.dalvedor.module_common.base.dialog.BaseViewBindingDialog
import com.dalvedor.module_common.utils.setOnShakeLessClickListener
import com.dalvedor.soft.android.presentation.databinding.DialogFreeBinding

class FreeDialog(activity: ComponentActivity) : BaseViewBindingDialog<DialogFreeBinding>(activity) {

    override fun initData() {

    }

    override fun convertView(binding: DialogFreeBinding) {
        // The close icon is the only wired control, so dismissing is the only action.
        binding.ivClose.setOnShakeLessClickListener { dismiss() }
    }

    override fun onShow() {

    }

    override fun onDismiss() {

    }

    override fun onDestroyDialog() {

    }

    companion object {
        fun create(activity: ComponentActivity) =
            FreeDialog(activity)
    }
}
