/*
 * Shows a dialog whose label is a fixed prefix followed by the first ten characters of time, with
 * a close icon that dismisses it; create simply calls the constructor.
 */
package com.dalvedor.soft.android.shortvideo.view.dialog

import androidx.activity.ComponentActivity
import com.dalvedor.module_common.base.dialog.BaseViewBindingDialog
import com.dalvedor.module_common.utils.setOnShakeLessClickListener
import com.dalvedor.soft.android.presentation.databinding.DialogTimeLimitBinding

class TimeLimitDialog(activity: ComponentActivity, private val time: String)
    : BaseViewBindingDialog<DialogTimeLimitBinding>(activity) {

    override fun convertView(binding: DialogTimeLimitBinding) {
        // substring(0, 10) throws StringIndexOutOfBoundsException if time has fewer than ten
        // characters.
        binding.tvLimitTime.text = "截止${time.substring(0, 10)}"

        binding.ivClose.setOnShakeLessClickListener {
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

    companion object{
        fun create(activity: ComponentActivity, time: String) :TimeLimitDialog{
            return TimeLimitDialog(activity, time)
        }
    }
}
