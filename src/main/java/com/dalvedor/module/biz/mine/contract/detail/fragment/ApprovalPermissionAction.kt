/*
 * Opens the fragment's dialog for its current type when the session user is in the triple's third
 * list or may approve this contract; otherwise shows a toast.
 */
package com.dalvedor.module.biz.mine.contract.detail.fragment

import com.dalvedor.module.sdk.setting.DalvedorPermission
import com.dalvedor.module.sdk.setting.PermissionType
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.utils.ToastUtils

import java.util.ArrayList

/**
 * 列表中包含当前用户，或有审批合同的权限时弹出弹窗，
 * 否则提示无权限
 */
class ApprovalPermissionAction(private val fragment: ContractDetailFragment) : (Triple<Int, Int, ArrayList<String>>) -> Unit{
    override fun invoke(p1: Triple<Int, Int, ArrayList<String>>) {
        if (p1.third.contains(Session.getPKUser())) {
            fragment.dialogShow(fragment.type)
        } else if (DalvedorPermission.hasPermission(PermissionType.ApprovalContract, fragment.mContractModel.PKUser)) {
            fragment.dialogShow(fragment.type)
        } else {
            ToastUtils.showShortMsg(fragment.activity, "无权限操作")
        }
    }
}
