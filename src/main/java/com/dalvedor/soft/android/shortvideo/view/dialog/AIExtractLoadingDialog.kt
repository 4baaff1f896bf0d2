/*
 * Shows a loading dialog for an AI extraction step that cannot be cancelled in the usual way and
 * closes only through its close icon. The activity builds it with create, and the base class
 * passes the inflated binding to convertView.
 */
package com.dalvedor.soft.android.shortvideo.view.dialog

import androidx.activity.ComponentActivity
import com.dalvedor.module_common.base.dialog.BaseViewBindingDialog
import com.dalvedor.module_common.utils.setOnShakeLessClickListener
import com.dalvedor.soft.android.presentation.databinding.DialogAiExtractLoadingBinding

class AIExtractLoadingDialog(activity: ComponentActivity) :
    BaseViewBindingDialog<DialogAiExtractLoadingBinding>(activity) {
    companion object {
        fun create(activity: ComponentActivity): AIExtractLoadingDialog {
            return AIExtractLoadingDialog(activity)
        }
    }

    override fun convertView(binding: DialogAiExtractLoadingBinding) {
        // Turning off cancelling makes ivClose the only dismissal path this dialog sets up.
        setCancelable(false)

        binding.ivClose.setOnShakeLessClickListener {
            dismiss()
        }
    }

    /**
     * The lifecycle hooks stay empty because all behaviour lives in convertView.
     */
    override fun initData() {

    }

    override fun onShow() {

    }

    override fun onDismiss() {

    }

    override fun onDestroyDialog() {

    }
}
