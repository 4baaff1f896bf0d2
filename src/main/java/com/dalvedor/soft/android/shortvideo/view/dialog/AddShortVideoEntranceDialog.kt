/*
 * Offers four ways to add a short video: material shot, free shot, upload and AI clip. Each one
 * forwards to its own caller-supplied listener and then closes the dialog. Cancel closes the
 * dialog without calling any listener. A listener that is not set turns its tap into a plain
 * dismissal.
 */
package com.dalvedor.soft.android.shortvideo.view.dialog

import androidx.activity.ComponentActivity
import com.dalvedor.module_common.base.dialog.BaseViewBindingDialog
import com.dalvedor.module_common.utils.setOnShakeLessClickListener
import com.dalvedor.soft.android.presentation.databinding.DialogAddShortvideoEntranceBinding

class AddShortVideoEntranceDialog(activity: ComponentActivity) :
    BaseViewBindingDialog<DialogAddShortvideoEntranceBinding>(activity) {

    /**
     * These callbacks are nullable and read only at click time, so a caller may assign them after
     * create but before the user taps.
     */
    var onFreeShotClickListener: (() -> Unit)? = null
    var onMaterialShotClickListener: (() -> Unit)? = null
    var onUploadClickListener: (() -> Unit)? = null
    var onAIClipClickListener: (() -> Unit)? = null

    companion object {
        fun create(activity: ComponentActivity): AddShortVideoEntranceDialog {
            return AddShortVideoEntranceDialog(activity)
        }
    }

    override fun convertView(binding: DialogAddShortvideoEntranceBinding) {
        // Each handler calls its listener before dismiss, so the callback runs while the dialog is
        // still showing.
        binding.llMaterialShot.setOnShakeLessClickListener {
            onMaterialShotClickListener?.invoke()
            dismiss()
        }
        binding.llFreeShot.setOnShakeLessClickListener {
            onFreeShotClickListener?.invoke()
            dismiss()
        }
        binding.llUpload.setOnShakeLessClickListener {
            onUploadClickListener?.invoke()
            dismiss()
        }
        binding.llAIClip.setOnShakeLessClickListener {
            onAIClipClickListener?.invoke()
            dismiss()
        }
        // Cancel runs no callback, so the caller cannot tell it apart from other dismissals
        // through these listeners.
        binding.tvCancel.setOnShakeLessClickListener {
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
}
