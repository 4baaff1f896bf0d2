/*
 * Non-cancelable dialog for editing an optional start text and a required body, returning both
 * through onSaveClick when saved. convertView fills the fields from the constructor values and
 * wires the buttons; the other overrides are empty.
 */
package com.dalvedor.soft.android.shortvideo.view.dialog

import android.text.TextUtils
import android.view.View
import androidx.activity.ComponentActivity
import com.dalvedor.module_common.base.dialog.BaseViewBindingDialog
import com.dalvedor.module_common.utils.setOnShakeLessClickListener
import com.dalvedor.module_common.utils.toast
import com.dalvedor.soft.android.presentation.databinding.DialogEditBinding

class EditDialog(activity: ComponentActivity, private val start: String, private val body: String) :
    BaseViewBindingDialog<DialogEditBinding>(activity) {


    override fun initData() {
    }

    override fun convertView(binding: DialogEditBinding) {
        setCancelable(false)
        // An empty start hides its row and tvBody. Otherwise the start field is filled and its row
        // shown, with tvBody left as the layout sets it.
        if (TextUtils.isEmpty(start)) {
            binding.clStart.visibility = View.GONE
            binding.tvBody.visibility = View.GONE
        } else {
            binding.etStrat.setText(start)
            binding.clStart.visibility = View.VISIBLE
        }
        binding.etBody.setText(body)
        binding.tvCancel.setOnShakeLessClickListener {
            dismiss()
        }
        binding.tvSave.setOnShakeLessClickListener {
            var s = binding.etStrat.text.toString()
            var b = binding.etBody.text.toString()
            // An empty body shows a toast and returns without dismissing, so the user can keep
            // editing; the start text is not checked.
            if (TextUtils.isEmpty(b)) {
                "内容不能为空".toast()
                return@setOnShakeLessClickListener
            }
            onSaveClick?.invoke(s, b)
            dismiss()
        }
    }

    override fun onShow() {
    }

    override fun onDismiss() {
    }

    override fun onDestroyDialog() {

    }

    var onSaveClick: ((String, String) -> Unit)? = null

    companion object {
        fun create(activity: ComponentActivity, start: String, body: String): EditDialog {
            return EditDialog(activity, start, body)
        }
    }
}
