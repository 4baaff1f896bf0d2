/*
 * Runs the fragment action chosen by the constructor type, then dismisses the clicked dialog.
 */
package com.dalvedor.module.biz.mine.contract.detail.fragment

import com.afollestad.materialdialogs.MaterialDialog

/**
 * 操作合同弹窗点击事件
 */
//type 1-拒绝合同 2-通过合同 3-修改合同
class ContractDialogClickAction(private val type: Int, private val fragment: ContractDetailFragment) : (Any) -> Unit{
    override fun invoke(p1: Any) {
        // Any other type runs nothing and only dismisses.
        when (type) {
            1 -> fragment.approveContract(false)
            2 -> fragment.approveContract(true)
            3 -> fragment.checkToEditContract()
        }
        (p1 as MaterialDialog).dismiss()
    }
}
