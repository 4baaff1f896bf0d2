/*
 * Two-button dialog with an optional title, whose button labels come from the caller. convertView
 * sets the texts and wires each button to run its own callback, if set, and then dismiss. The
 * callbacks are read at tap time, so they may be assigned after create as long as it is before the
 * user taps.
 */
package com.dalvedor.module_common.dialog

import android.text.TextUtils
import android.view.View
import androidx.activity.ComponentActivity
import com.dalvedor.module_common.base.dialog.BaseViewBindingDialog
import com.dalvedor.module_common.databinding.DialogCommonBinding
import com.dalvedor.module_common.utils.setOnShakeLessClickListener

/**
 * 通用自定义选择弹窗（左右按钮文字可自定义）
 */
class CommonDoubleDialog(
    activity: ComponentActivity,
    private val title: String,
    private val desc: String,
    private val leftDesc: String,
    private val rightDesc: String
) : BaseViewBindingDialog<DialogCommonBinding>(activity) {
    var onLeftClick: (() -> Unit)? = null
    var onRightClick: (() -> Unit)? = null

    companion object {
        fun create(
            activity: ComponentActivity,
            title: String = "",
            desc: String,
            leftDesc: String,
            rightDesc: String
        ): CommonDoubleDialog =
            CommonDoubleDialog(activity, title, desc, leftDesc, rightDesc)
    }

    override fun onDismiss() {
    }

    override fun onShow() {
    }

    override fun initData() {

    }

    override fun convertView(binding: DialogCommonBinding) {
        binding.tvTitle.text = title
        binding.tvTitle.visibility = if (TextUtils.isEmpty(title)) View.GONE else View.VISIBLE
        binding.tvDesc.text = desc
        // An empty leftDesc hides the left button and view2 together, leaving only the right
        // button; the left listener is still attached but cannot be tapped while the button is
        // gone.
        if (TextUtils.isEmpty(leftDesc)) {
            binding.tvLeft.visibility = View.GONE
            binding.view2.visibility = View.GONE
        } else {
            binding.tvLeft.text = leftDesc
            binding.tvLeft.visibility = View.VISIBLE
            binding.view2.visibility = View.VISIBLE
        }
        // Unlike leftDesc, rightDesc has no empty check; an empty value just leaves the button
        // without text.
        binding.tvRight.text = rightDesc
        binding.tvLeft.setOnShakeLessClickListener {
            onLeftClick?.invoke()
            dismiss()
        }
        binding.tvRight.setOnShakeLessClickListener {
            onRightClick?.invoke()
            dismiss()
        }
    }

    override fun onDestroyDialog() {

    }
}
