/*
 * Confirms an AI voice order for count units. convertView shows a total of 99 per unit, an
 * allowance of 3 cloned voices per unit and an expiry date count years from today. Confirm closes
 * the dialog and then runs onNextListener, while cancel only closes it.
 */
package com.dalvedor.soft.android.shortvideo.view.dialog

import androidx.activity.ComponentActivity
import com.dalvedor.module.sdk.utils.DateUtils
import com.dalvedor.module_common.base.dialog.BaseViewBindingDialog
import com.dalvedor.module_common.utils.setOnShakeLessClickListener
import com.dalvedor.soft.android.presentation.databinding.DialogConfirmAivoiceOrderBinding
import java.util.Calendar

class AIVoiceConfirmOrderDialog(activity: ComponentActivity, val count: Int) :
    BaseViewBindingDialog<DialogConfirmAivoiceOrderBinding>(activity) {
    /**
     * This is read when confirm is tapped, so if it is left null, confirm only dismisses.
     */
    var onNextListener: (() -> Unit)? = null
    companion object {
        fun create(activity: ComponentActivity, count: Int): AIVoiceConfirmOrderDialog {
            return AIVoiceConfirmOrderDialog(activity, count)
        }
    }
    override fun convertView(binding: DialogConfirmAivoiceOrderBinding) {

        // With count 2, this shows ¥198, and the hint below promises 6 cloned voices.
        binding.tvOrderTotalPrice.text = "¥${count * 99}"

        val calendar = Calendar.getInstance()
        // The expiry date is the current date plus count years, formatted as yyyy-MM-dd for the
        // hint.
        calendar.add(Calendar.YEAR, count)

        val date = calendar.time
        var dateStr: String = DateUtils.getTimeByFormat("yyyy-MM-dd", date)

        binding.tvHint.text = "克隆声音${count*3}个，有效期至${dateStr}"

        binding.btnConfirm.setOnShakeLessClickListener {
            dismiss()
            onNextListener?.invoke()
        }
        binding.ivCancel.setOnClickListener {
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
}
