/*
 * Shows a consult prompt with two actions. The close icon simply dismisses it. The consult button
 * passes cellPhone to PhoneUtil.callPhone and then dismisses. No data is loaded.
 */
package com.dalvedor.soft.android.shortvideo.view.dialog

import androidx.activity.ComponentActivity
import com.dalvedor.module.sdk.utils.PhoneUtil
import com.dalvedor.module_common.base.dialog.BaseViewBindingDialog
import com.dalvedor.module_common.utils.setOnShakeLessClickListener
import com.dalvedor.soft.android.presentation.databinding.DialogShortvideoConsultBinding

class ShortVideoConsultDialog(activity: ComponentActivity, val cellPhone: String) : BaseViewBindingDialog<DialogShortvideoConsultBinding>(activity) {

    override fun convertView(binding: DialogShortvideoConsultBinding) {

        binding.ivClose.setOnShakeLessClickListener {
            dismiss()
        }

        binding.tvConsult.setOnShakeLessClickListener {
            // The number comes from whoever creates the dialog; the account check dialog passes
            // AppLike.consultPhone.
            PhoneUtil.callPhone(activity, cellPhone)
            dismiss()
        }

    }

    override fun initData() {
    }


    override fun onShow() {
    }

    override fun onDismiss() {
    }

    override fun onDestroyDialog() {
    }

    companion object {
        /**
         * Same as calling the constructor directly.
         */
        fun create(activity: ComponentActivity, cellPhone: String): ShortVideoConsultDialog {
            return ShortVideoConsultDialog(activity, cellPhone)
        }
    }

}
