/*
 * Lists a contract's signatories and lets the user copy one signatory's Url by tapping an item
 * child tagged "link". The list given to the constructor is handed to the adapter in convertView.
 * The click handler reads back from adapter.data at the clicked position, so it depends on the
 * adapter's current list rather than the constructor list. Tapping the root view dismisses the
 * dialog.
 */
package com.dalvedor.module.biz.mine.contract.dialog

import androidx.activity.ComponentActivity
import com.dalvedor.module.biz.mine.contract.adapter.ContractSignatoryAdapter
import com.dalvedor.module.biz.mine.databinding.DialogContractSignatoryBinding
import com.dalvedor.module.sdk.net.apis.contracts.res.ContractSignDetailRes
import com.dalvedor.module_common.base.dialog.BaseViewBindingDialog
import com.dalvedor.module_common.utils.copy
import com.dalvedor.module_common.utils.setOnItemChildClickWithTagListener
import com.dalvedor.module_common.utils.setOnShakeLessClickListener

class ContractSignatoryDialog(activity: ComponentActivity, private val signatories: List<ContractSignDetailRes.SignatoryEntity>) :
    BaseViewBindingDialog<DialogContractSignatoryBinding>(activity) {

    companion object {
        fun create(activity: ComponentActivity, signatories: List<ContractSignDetailRes.SignatoryEntity>): ContractSignatoryDialog {
            return ContractSignatoryDialog(activity, signatories)
        }
    }

    /**
     * Created with the dialog, so it exists before convertView attaches it to the list view.
     */
    private val adapter = ContractSignatoryAdapter()

    override fun initData() {
    }

    override fun convertView(binding: DialogContractSignatoryBinding) {
        binding.rvList.adapter = adapter
        adapter.setNewData(this.signatories)
        // Only the "link" tag is handled, and other tags fall through the when and do nothing.
        adapter.setOnItemChildClickWithTagListener { _, viewHolder, tag ->
            when (tag) {
                "link" -> {
                    val i = viewHolder.getListPosition()
                    // Copies the Url of the entity at that position, with a fixed confirmation
                    // message.
                    adapter.data[i].Url.copy(activity, "已复制该签署方签署链接")
                }

            }
        }
        binding.clRoot.setOnShakeLessClickListener {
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
