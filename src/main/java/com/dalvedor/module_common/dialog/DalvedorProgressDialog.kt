/*
 * Shows a dialog the user cannot cancel, with a progress view and a description line. On setup,
 * progress starts at 0 and the description is set to content. Callers then push new values through
 * updateProgress and updateDesc while it is open.
 */
package com.dalvedor.module_common.dialog

import androidx.activity.ComponentActivity
import com.dalvedor.module_common.R
import com.dalvedor.module_common.base.dialog.BaseViewBindingDialog
import com.dalvedor.module_common.databinding.DialogDalvedorProgressBinding

class DalvedorProgressDialog(
    activity: ComponentActivity,
    private val content: String
) :
    BaseViewBindingDialog<DialogDalvedorProgressBinding>(activity, R.style.LoadingDialog) {

    companion object {
        fun create(
            activity: ComponentActivity,
            content: String
        ): DalvedorProgressDialog {
            return DalvedorProgressDialog(
                activity,
                content
            )
        }
    }


    override fun convertView(binding: DialogDalvedorProgressBinding) {
        this.setCancelable(false)
        binding.progressView.setProgress(0f)
        binding.tvDesc.text = content
    }

    fun updateProgress(progress :Float) {
        // Caps only the top: 1.5 becomes 1, while 0.4 or a negative value is passed on unchanged.
        val t = if (progress > 1f) 1f else progress
        binding.progressView.setProgress(t)
    }
    fun updateDesc(content: String) {
        binding.tvDesc.text = content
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
