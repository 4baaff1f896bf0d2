/*
 * Shows a dialog that lets the user share a contract's url as a web share entry, copy it to the
 * clipboard, or cancel, and every one of these choices closes the dialog. The name and url given
 * to the constructor feed both actions. Click handlers are wired in convertView, and the other
 * lifecycle overrides are left empty.
 */
package com.dalvedor.module.biz.mine.contract.dialog

import androidx.activity.ComponentActivity
import com.dalvedor.module.biz.mine.R
import com.dalvedor.module.biz.mine.databinding.DialogContractShareBinding
import com.dalvedor.module.sdk.app.Constants
import com.dalvedor.module.sdk.utils.shareUtil.ShareEntity
import com.dalvedor.module.sdk.utils.shareUtil.ToShare
import com.dalvedor.module_common.base.dialog.BaseViewBindingDialog
import com.dalvedor.module_common.utils.copy
import com.dalvedor.module_common.utils.setOnShakeLessClickListener
import com.dalvedor.module_common.utils.toast

class ContractShareDialog(activity: ComponentActivity, val name: String, val url: String) :
    BaseViewBindingDialog<DialogContractShareBinding>(activity) {

    companion object {
        /**
         * Forwards its arguments unchanged to the constructor.
         */
        fun create(activity: ComponentActivity, name: String, url: String): ContractShareDialog {
            return ContractShareDialog(activity, name, url)
        }
    }

    override fun initData() {
    }

    override fun convertView(binding: DialogContractShareBinding) {
        binding.tvCancel.setOnShakeLessClickListener { dismiss() }
        binding.llWechat.setOnShakeLessClickListener {
            // Web sharing runs only when isShareSameWithDalvedor() holds. Otherwise a notice is
            // toasted, and both branches dismiss.
            if (Constants.isShareSameWithDalvedor()) {
                // The share entity is built from the activity, the url, a contract icon, a title
                // made by appending fixed text to name, and a fixed description.
                ToShare.web(0, ShareEntity(activity, url, R.drawable.icon_contract_share, "${name}签前预览", "点击查看合同详细内容是否正确"))
                dismiss()
            } else {
                "暂不支持".toast()
                dismiss()
            }
        }
        binding.llCopy.setOnShakeLessClickListener {
            // Copies url with a fixed confirmation message before dismissing, so the copy runs
            // whether or not the dialog is still showing.
            url.copy(activity, "复制链接成功")
            dismiss()
        }
    }

    override fun onShow() {
    }

    override fun onDismiss() {
    }

    override fun onDestroyDialog() {
    }

}
