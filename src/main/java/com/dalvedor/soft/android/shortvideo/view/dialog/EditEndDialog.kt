/*
 * Non-cancelable dialog for editing a single ending text, seeded from content and handed back
 * through onSaveClick on save.
 */
package com.dalvedor.soft.android.shortvideo.view.dialog

import android.text.TextUtils
import androidx.activity.ComponentActivity
import com.dalvedor.module_common.base.dialog.BaseViewBindingDialog
import com.dalvedor.module_common.utils.setOnShakeLessClickListener
import com.dalvedor.module_common.utils.toast
import com.dalvedor.soft.android.presentation.databinding.DialogEditEndBinding

class EditEndDialog(activity: ComponentActivity, private val content: String) :
    BaseViewBindingDialog<DialogEditEndBinding>(activity) {

    override fun initData() {

    }

    override fun convertView(binding: DialogEditEndBinding) {
        setCancelable(false)
        binding.etContent.setText(content)
        binding.tvCancel.setOnShakeLessClickListener {
            dismiss()
        }
        // Save rejects an empty text with a toast and leaves the dialog open. A non-empty text
        // goes to onSaveClick and then the dialog closes; with no listener set, it just closes.
        binding.tvSave.setOnShakeLessClickListener {
            var b = binding.etContent.text.toString()
            if (TextUtils.isEmpty(b)) {
                "结尾不能为空".toast()
                return@setOnShakeLessClickListener
            }
            onSaveClick?.invoke(b)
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
     * Set this before the user taps save, because the value is read only at click time.
     */
    var onSaveClick: ((String) -> Unit)? = null

    companion object {
        fun create(activity: ComponentActivity, content: String): EditEndDialog {
            return EditEndDialog(activity, content)
        }
    }

}
