/*
 * Status gates for contract actions: each function shows a warning toast and returns true when the
 * status blocks the action, or returns false without a toast otherwise.
 */
package com.dalvedor.module.biz.mine.contract.detail.utils

import android.content.Context

import com.dalvedor.module.sdk.utils.ToastUtils

/**
 * 合同状态校验：0-未审核 2-完成 3-作废，受限时提示并返回 true
 */
class CPermissionUtils {
    companion object {

        fun isCheckContract(status: Int, context: Context): Boolean {
            // Starts true so that only the else branch clears it.
            var flag = true
            when (status) {
                0 -> {
                    ToastUtils.showWarnMsg(context, "该合同未审核，无法完成当前操作")
                }
                2 -> {
                    ToastUtils.showWarnMsg(context, "该合同已完成，无法完成当前操作")
                }
                3 -> {
                    ToastUtils.showWarnMsg(context, "该合同已作废，无法完成当前操作")
                }
                else -> {
                    flag = false
                }
            }
            return flag
        }

        /**
         * Unlike isCheckContract, status 0 passes here; for example status 0 or 1 returns false
         * with no toast, while 2 and 3 warn and return true.
         */
        fun isCheckAchieve(status: Int, context: Context): Boolean {
            var flag = true
            when (status) {
                2 -> {
                    ToastUtils.showWarnMsg(context, "该合同已完成，无法完成当前操作")
                }
                3 -> {
                    ToastUtils.showWarnMsg(context, "该合同已作废，无法完成当前操作")
                }
                else -> {
                    flag = false
                }
            }
            return flag
        }

    }
}
