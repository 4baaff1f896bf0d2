/*
 * Offers ways to make a short video and passes the chosen one back to the caller. Each option view
 * calls its matching nullable callback and then dismisses the dialog, so a tap on an option with
 * no callback assigned just closes it. The callbacks are read when the view is clicked, so they
 * must be set after create and before the user taps.
 */
package com.dalvedor.module.biz.house.dialog

import androidx.activity.ComponentActivity
import com.dalvedor.module.biz.house.databinding.DialogShareShortVideoBinding
import com.dalvedor.module_common.base.dialog.BaseViewBindingDialog
import com.dalvedor.module_common.utils.setOnShakeLessClickListener

//分享短视频弹窗，用于选择短视频的制作方式
class ShareShortVideoDialog(activity: ComponentActivity) :
    BaseViewBindingDialog<DialogShareShortVideoBinding>(activity) {

    companion object {
        fun create(activity: ComponentActivity): ShareShortVideoDialog {
            return ShareShortVideoDialog(activity)
        }
    }

    /**
     * llAIMake triggers onAIMakeListener, while tvClip triggers onAIClipListener, so these two are
     * not interchangeable.
     */
    var onAIClipListener: (() -> Unit)? = null
    var onAIMakeListener: (() -> Unit)? = null
    var onHouseListener: (() -> Unit)? = null
    var onMaterialListener: (() -> Unit)? = null

    override fun onShow() {

    }

    override fun initData() {
    }

    override fun convertView(binding: DialogShareShortVideoBinding) {
        binding.llAIMake.setOnShakeLessClickListener {
            onAIMakeListener?.invoke()
            dismiss()
        }
        binding.tvMaterial.setOnShakeLessClickListener {
            onMaterialListener?.invoke()
            dismiss()
        }
        binding.tvClip.setOnShakeLessClickListener {
            onAIClipListener?.invoke()
            dismiss()
        }
        binding.tvHouse.setOnShakeLessClickListener {
            onHouseListener?.invoke()
            dismiss()
        }
        // Cancel closes the dialog without calling any callback.
        binding.tvCancel.setOnShakeLessClickListener { dismiss() }
    }

    override fun onDestroyDialog() {

    }

    override fun onDismiss() {

    }
}
