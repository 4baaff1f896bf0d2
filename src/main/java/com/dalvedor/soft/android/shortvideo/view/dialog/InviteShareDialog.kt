/*
 * Shows an invite poster bitmap with buttons to share it to two targets or save it. Every button
 * first writes the bitmap to the gallery through shareBitmap and acts only on the returned file.
 * Constants.isShareSameWithDalvedor() then chooses between ToShare.image and the system share
 * path.
 */
package com.dalvedor.soft.android.shortvideo.view.dialog

import android.app.Activity
import android.graphics.Bitmap
import android.os.Environment

import androidx.activity.ComponentActivity

import com.dalvedor.module.sdk.app.Constants
import com.dalvedor.module.sdk.utils.ImageUtil
import com.dalvedor.module.sdk.utils.shareUtil.KtShareMessage
import com.dalvedor.module.sdk.utils.shareUtil.ShareEntity
import com.dalvedor.module.sdk.utils.shareUtil.ToShare
import com.dalvedor.module_common.base.dialog.BaseViewBindingDialog
import com.dalvedor.module_common.utils.FileUtils
import com.dalvedor.module_common.utils.setOnShakeLessClickListener
import com.dalvedor.soft.android.presentation.databinding.DialogInviteShareBinding

import java.io.File

class InviteShareDialog(activity: ComponentActivity, val bitmap: Bitmap) :
    BaseViewBindingDialog<DialogInviteShareBinding>(activity) {

    override fun convertView(binding: DialogInviteShareBinding) {
        binding.ivPoster.setImageBitmap(bitmap)
        binding.tvCancel.setOnShakeLessClickListener { dismiss() }
        binding.llWechat.setOnShakeLessClickListener {
            // Both share buttons follow the same path. Only the index given to ToShare.image (0
            // here, 1 below) and the system fallback differ.
            shareBitmap { file ->
                val shareEntity = ShareEntity(
                    activity as Activity,
                    file.absolutePath
                )
                if (Constants.isShareSameWithDalvedor()) {
                    ToShare.image(0, shareEntity)
                } else {
                    // The fallback builds a KtShareMessage with the saved file's path and uses the
                    // package and class names below as its component.
                    ToShare.system(activity,
                        KtShareMessage(1).apply {
                            setImgUrl(file.absolutePath)
                            setComponentName(
                                "com.tencent.mm",
                                "com.tencent.mm.ui.tools.ShareImgUI"
                            )
                        })
                }
            }
        }
        binding.llWechatFriend.setOnShakeLessClickListener {
            shareBitmap { file ->
                val shareEntity = ShareEntity(
                    activity as Activity,
                    file.absolutePath
                )
                if (Constants.isShareSameWithDalvedor()) {
                    ToShare.image(1, shareEntity)
                } else {
                    // This fallback passes the file path with an empty text argument instead of
                    // building a KtShareMessage.
                    ToShare.systemToWXCircle(
                        activity,
                        file.absolutePath, ""
                    )
                }
            }
        }
        binding.llSave.setOnShakeLessClickListener {
            // Save also goes through shareBitmap, so ImageUtil writes the poster first and that
            // file's path is then passed to FileUtils.saveImageOrVideoToGallery.
            shareBitmap { file ->
                FileUtils.saveImageOrVideoToGallery(activity, file.absolutePath, true)
            }
        }
    }

    // Saves the poster to the gallery and hands the saved file on, if saving succeeded
    private fun shareBitmap(next: (File) -> Unit) {
        // The file name is the current time in milliseconds plus .png, for example 12345.png, so
        // taps in different milliseconds write separate files.
        ImageUtil.saveImageToGallery(
            activity,
            bitmap,
            Environment.DIRECTORY_PICTURES,
            String.format("%s.png", System.currentTimeMillis())
        )?.let {
            // A null result from saving skips next, so a failed write makes the button do nothing.
            next(it)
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

    companion object {
        fun create(activity: ComponentActivity, bitmap: Bitmap) =
            InviteShareDialog(activity, bitmap)
    }
}
