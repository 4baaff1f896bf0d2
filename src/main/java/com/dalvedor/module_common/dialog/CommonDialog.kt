/*
 * Confirm dialog with an optional title, a message, and cancel and confirm buttons. convertView
 * fills the texts. The left button only dismisses, and the right one runs onSureClick, if set,
 * before dismissing.
 */
package com.dalvedor.module_common.dialog

import android.text.TextUtils
import android.view.View
import androidx.activity.ComponentActivity
import com.dalvedor.module_common.base.dialog.BaseViewBindingDialog
import com.dalvedor.module_common.databinding.DialogCommonBinding
import com.dalvedor.module_common.utils.setOnShakeLessClickListener

/**
 * 通用选择弹窗（取消、确定）
 */
class CommonDialog(activity: ComponentActivity, private val title: String, private val desc: String) :
    BaseViewBindingDialog<DialogCommonBinding>(activity) {
    /**
     * Changing the JVM name keeps the generated setter from clashing with setOnSureClick, which
     * has the same parameter type.
     */
    @set:JvmName("onSureClick")
    var onSureClick: (() -> Unit)? = null

    fun setOnSureClick(onSureClick: () -> Unit) { this.onSureClick = onSureClick }

    companion object {
        fun create(activity: ComponentActivity, title: String = "", desc: String): CommonDialog =
            CommonDialog(activity, title, desc)
    }

    override fun onDismiss() {
    }

    override fun onShow() {
    }

    override fun initData() {

    }

    override fun convertView(binding: DialogCommonBinding) {
        binding.tvTitle.text = title
        // The title defaults to empty in create, which hides it and leaves only the message.
        binding.tvTitle.visibility = if (TextUtils.isEmpty(title)) View.GONE else View.VISIBLE
        binding.tvDesc.text = desc
        binding.tvLeft.setOnShakeLessClickListener { dismiss() }
        binding.tvRight.setOnShakeLessClickListener {
            onSureClick?.invoke()
            dismiss()
        }
    }

    override fun onDestroyDialog() {

    }
}
