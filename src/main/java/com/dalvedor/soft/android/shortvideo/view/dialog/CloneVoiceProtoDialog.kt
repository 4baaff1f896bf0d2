/*
 * Puts voice cloning behind a policy agreement. The user can open the policy page, and Next works
 * only when the checkbox is ticked. On acceptance, the agreement is saved through
 * SharePrefManager, onNextListener runs and the dialog closes.
 */
package com.dalvedor.soft.android.shortvideo.view.dialog

import androidx.activity.ComponentActivity
import com.dalvedor.module.sdk.router.Launcher
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.utils.SharePrefManager
import com.dalvedor.module_common.base.dialog.BaseViewBindingDialog
import com.dalvedor.module_common.utils.setOnShakeLessClickListener
import com.dalvedor.module_common.utils.toast
import com.dalvedor.soft.android.presentation.databinding.DialogCloneVoiceProtoBinding

class CloneVoiceProtoDialog(activity: ComponentActivity) :
    BaseViewBindingDialog<DialogCloneVoiceProtoBinding>(activity) {
    var onNextListener: (() -> Unit)? = null
    companion object {
        fun create(activity: ComponentActivity): CloneVoiceProtoDialog {
            return CloneVoiceProtoDialog(activity)
        }
    }

    override fun convertView(binding: DialogCloneVoiceProtoBinding) {

        binding.tvCancel.setOnShakeLessClickListener {
            dismiss()
        }

        binding.tvOpenProto.setOnShakeLessClickListener {
            //打开协议 {宿主url}/mobileweb/#/copyTonePolicy?appName={appName}
            val appName = "手机梵讯"
            // The URL is Session.SyncServer followed by the fixed policy path, with appName
            // appended as the query value, and it is handed to Launcher.enterX5WebActivity.
            val appUrl = Session.SyncServer + "/mobileweb/#/copyTonePolicy?appName=" + appName
            Launcher.enterX5WebActivity(appUrl)
        }

        binding.tvNext.setOnShakeLessClickListener {

            // If the checkbox is unticked, a toast asks the user to accept the agreement first and
            // the handler returns, so the dialog stays open and nothing is saved.
            if (!binding.checkBox.isChecked) {
                "请先同意用户许可协议".toast()
                return@setOnShakeLessClickListener
            }
            //同意setCloneVoiceAgreement
            SharePrefManager.setCloneVoiceAgreement()
            onNextListener?.invoke()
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
