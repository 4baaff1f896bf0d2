/*
 * Closes the fragment's host activity; requireActivity throws if the fragment is detached.
 */
package com.dalvedor.module.biz.mine.contract.detail.fragment

/**
 * 废除合同后关闭页面
 */
class FinishActivityAction(private val fragment: ContractDetailFragment) : () -> Unit{
    override fun invoke() {
        fragment.requireActivity().finish()
    }
}
