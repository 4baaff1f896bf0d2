/*
 * Shows a share sheet for one local image file path and sends the file to one of four targets:
 * in-app contacts, two external share buttons, or the device gallery. Each button is registered
 * with setOnShakeLessClickListener in convertView and dismisses the dialog after it acts. The
 * lifecycle hooks below do nothing. Constants.isShareSameWithDalvedor() is checked on every click
 * to pick either ToShare.image or a system share for the two external buttons.
 */
package com.dalvedor.module.biz.house.delegate.dialog

import android.app.Activity
import android.content.Context
import android.graphics.BitmapFactory
import androidx.activity.ComponentActivity
import com.dalvedor.module.biz.house.databinding.DialogDelegateShareBinding
import com.dalvedor.module.sdk.app.Constants
import com.dalvedor.module.sdk.domain.messages.MsgImage
import com.dalvedor.module.sdk.router.Launcher
import com.dalvedor.module.sdk.utils.shareUtil.KtShareMessage
import com.dalvedor.module.sdk.utils.shareUtil.ShareEntity
import com.dalvedor.module.sdk.utils.shareUtil.ToShare
import com.dalvedor.module_common.base.dialog.BaseViewBindingDialog
import com.dalvedor.module_common.utils.FileUtils
import com.dalvedor.module_common.utils.setOnShakeLessClickListener

class DelegateShareDialog(
    activity: ComponentActivity,
    val shareFile: String
) : BaseViewBindingDialog<DialogDelegateShareBinding>(activity) {


    companion object {
        /**
         * Only forwards to the constructor; every handler uses shareFile directly as a file path.
         */
        fun create(
            activity: ComponentActivity,
            shareFile: String
        ): DelegateShareDialog {
            return DelegateShareDialog(activity, shareFile)
        }
    }

    override fun convertView(binding: DialogDelegateShareBinding) {
        binding.run {
            tvCancel.setOnShakeLessClickListener {
                dismiss()
            }
            llFriend.setOnShakeLessClickListener {
                // Only the image bounds are decoded to get its size
                val opts = BitmapFactory.Options()
                opts.inJustDecodeBounds = true
                // With inJustDecodeBounds set, no bitmap is returned; the call only fills outWidth
                // and outHeight, which are -1 if the file cannot be decoded, and MsgImage then
                // receives those values.
                BitmapFactory.decodeFile(shareFile, opts)
                val msgImage = MsgImage(
                    shareFile,
                    opts.outWidth, opts.outHeight
                )
                // Opens the contact share screen with the image message, then the sheet closes.
                Launcher.enterShareToContactsActivity(msgImage)
                dismiss()
            }
            llWechat.setOnShakeLessClickListener {
                // If isShareSameWithDalvedor() holds, ToShare.image is used with target 0, as opposed
                // to 1 for the circle button below; otherwise a system share is sent to the
                // explicit component set here.
                if (Constants.isShareSameWithDalvedor()) {
                    ToShare.image(0, ShareEntity((activity as Activity), shareFile))
                } else {
                    val message = KtShareMessage(1)
                    message.imgUrl = shareFile
                    message.setComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI")
                    ToShare.system(activity as Context, message)
                }
                dismiss()
            }
            llWeChatCircle.setOnShakeLessClickListener {
                if (Constants.isShareSameWithDalvedor()) {
                    ToShare.image(1, ShareEntity((activity as Activity), shareFile))
                } else {
                    // The circle button's system path passes the file path with an empty third
                    // argument rather than building a KtShareMessage.
                    ToShare.systemToWXCircle(activity as Context, shareFile, "")
                }
                dismiss()
            }

            llLocal.setOnShakeLessClickListener {
                // Saves shareFile to the device gallery through FileUtils, then closes the sheet.
                FileUtils.saveImageOrVideoToGallery(activity as Context, shareFile, true)
                dismiss()
            }
        }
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
