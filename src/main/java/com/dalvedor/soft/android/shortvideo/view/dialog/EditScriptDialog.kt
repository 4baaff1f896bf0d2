/*
 * Dialog for editing a script text, seeded from script and returned through onSaveListener on
 * save.
 */
package com.dalvedor.soft.android.shortvideo.view.dialog

import androidx.activity.ComponentActivity
import com.dalvedor.module_common.base.dialog.BaseViewBindingDialog
import com.dalvedor.module_common.utils.setOnShakeLessClickListener
import com.dalvedor.soft.android.presentation.databinding.DialogEditScriptBinding

class EditScriptDialog(activity: ComponentActivity, private val script: String) : BaseViewBindingDialog<DialogEditScriptBinding>(activity) {

    override fun initData() {
    }

    override fun convertView(binding: DialogEditScriptBinding) {
        binding.etContent.setText(script)
        binding.tvCancel.setOnShakeLessClickListener {
            dismiss()
        }
        // Unlike the other edit dialogs, save performs no empty check, so an empty string is
        // passed on; cancelability is left to the base class default.
        binding.tvSave.setOnShakeLessClickListener {
            val ss = binding.etContent.text.toString()

            onSaveListener?.invoke(ss)
            dismiss()
        }
    }

    override fun onShow() {

    }

    override fun onDismiss() {

    }

    override fun onDestroyDialog() {

    }

    /**
     * Read when save is tapped; if null, save only dismisses.
     */
    var onSaveListener: ((String) -> Unit)? = null
    companion object {
        fun create(activity: ComponentActivity, script: String): EditScriptDialog {
            return EditScriptDialog(activity, script)
        }
    }

}
