/*
 * Confirmation dialog for certification with an optional "don't remind again" checkbox row. Each
 * button closes the dialog and saves the checkbox state through SharePrefManager. The positive
 * button then also calls onPositiveClickListener. The lifecycle overrides are left empty.
 */
package com.dalvedor.module.biz.mine.certification.dialog

import android.view.View

import androidx.activity.ComponentActivity

import com.dalvedor.module.biz.mine.databinding.ModuleMineDialogCertificationBinding
import com.dalvedor.module.sdk.utils.SharePrefManager
import com.dalvedor.module_common.base.dialog.BaseViewBindingDialog
import com.dalvedor.module_common.utils.setOnShakeLessClickListener

/**
 * isShowNoHint controls whether the checkbox row is shown.
 */
class CertificationDialog(
    activity: ComponentActivity,
    private val isShowNoHint: Boolean
): BaseViewBindingDialog<ModuleMineDialogCertificationBinding>(activity) {

    /**
     * Runs only on the positive button, after the dialog is dismissed and the preference is saved.
     */
    var onPositiveClickListener: (() -> Unit)? = null

    companion object {

        fun create(
            activity: ComponentActivity,
            isShowNoHint: Boolean
        ) = CertificationDialog(activity, isShowNoHint)

    }

    override fun initData() {

    }

    override fun convertView(binding: ModuleMineDialogCertificationBinding) {
        // Not cancelable, so only the two buttons close it.
        setCancelable(false)
        // The row is shown only when isShowNoHint is true. When hidden, the checkbox's current
        // value is still saved on either button.
        binding.llHint.visibility = if (!isShowNoHint) View.GONE else View.VISIBLE
        // The negative button only dismisses and saves the checkbox state.
        binding.tvNegative.setOnShakeLessClickListener {
            dismiss()
            checkNeverHint(binding.cbHint.isChecked)
        }
        binding.tvPositive.setOnShakeLessClickListener {
            dismiss()
            checkNeverHint(binding.cbHint.isChecked)
            onPositiveClickListener?.invoke()
        }
    }

    /**
     * Saves the checkbox state as the certification never-hint preference.
     */
    private fun checkNeverHint(isChecked: Boolean) {
        SharePrefManager.setCertificationNeverHint(isChecked)
    }

    override fun onShow() {

    }

    override fun onDismiss() {

    }

    override fun onDestroyDialog() {

    }

}
