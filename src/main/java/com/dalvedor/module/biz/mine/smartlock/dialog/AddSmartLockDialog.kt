/*
 * Dialog that pre-fills an editable lock name and, when the add button is tapped, passes the
 * trimmed text to the caller through onAddClick and then closes itself.
 */
package com.dalvedor.module.biz.mine.smartlock.dialog

import androidx.activity.ComponentActivity

import com.dalvedor.module.biz.mine.databinding.DialogAddSmartLockBinding
import com.dalvedor.module_common.base.dialog.BaseViewBindingDialog
import com.dalvedor.module_common.utils.setOnShakeLessClickListener

/**
 * @describe 输入智能门锁名称
 */

class AddSmartLockDialog(activity: ComponentActivity, private val lockName: String) :
    BaseViewBindingDialog<DialogAddSmartLockBinding>(activity) {

    companion object {
        fun create(activity: ComponentActivity, lockName: String) =
            AddSmartLockDialog(activity, lockName)
    }

    /**
     * Set by the caller before the user taps add; if it is still null, the typed name is dropped
     * but the dialog still dismisses.
     */
    var onAddClick: ((String)->Unit)? = null

    override fun onShow() {
    }

    override fun initData() {

    }

    override fun convertView(binding: DialogAddSmartLockBinding) {
        binding.etLockName.setText(lockName)
        binding.tvAdd.setOnShakeLessClickListener {
            // The name is trimmed but not checked, so an empty string can reach onAddClick.
            var name = binding.etLockName.text.toString().trim()
            onAddClick?.invoke(name)
            dismiss()
        }
    }

    override fun onDismiss() {
    }

    override fun onDestroyDialog() {
    }
}
