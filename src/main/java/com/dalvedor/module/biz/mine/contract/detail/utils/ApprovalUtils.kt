/*
 * Builds and sends approval-passed system messages, and maps approval type codes to ERP type
 * codes. createApproval picks the message body and approval type from the status, fills a
 * MsgApproval and sends it to the single originating user; the mapping function is a plain lookup
 * with no shared state.
 */
package com.dalvedor.module.biz.mine.contract.detail.utils

import com.dalvedor.module.sdk.domain.messages.MsgApproval
import com.dalvedor.module.sdk.net.SendSystemMessageToUser

class ApprovalUtils {
    companion object {
        fun createApproval(addApprovalId: Int, amount: String, type: String,
                           status: Int, originPerson: String) {
            val approvalType: Int
            // Status 1 and 2 give commission and deduction messages with amount and type lines;
            // any other status gives type 15, puts amount after the signer label and omits type.
            val content: ArrayList<String> = when (status) {
                1 -> {//佣金审批通过
                    approvalType = 16
                    arrayListOf("您的新录佣金申请已通过。", "金额：" + amount + "元", "类型：" + type)
                }
                2 -> {//扣除费用审批通过
                    approvalType = 17
                    arrayListOf("您的新录扣除费用申请已通过。", "金额：" + amount + "元", "类型：" + type)
                }
                else -> {
                    approvalType = 15
                    arrayListOf("您的新录合同申请已通过。", "签约人：$amount")
                }
            }
            val msgApproval = MsgApproval()
            msgApproval.title = "审批通过"
            msgApproval.content = content
            msgApproval.approvalID = addApprovalId
            msgApproval.approvalType = approvalType
            SendSystemMessageToUser.sendSystemMessage(111, msgApproval, arrayListOf(originPerson))
        }

        // 审批类型转换为 ERP 类型，未知类型返回 999
        fun getErpTypeByApprovalType(approvalType: Int) = when (approvalType) {
            // Several approval types share one ERP code, e.g. 3 and 21 both give 14, so the
            // mapping cannot be reversed.
            0, 1, 2, 3, 8, 10, 11, 12, 19, 20, 21 -> 14
            4 -> 24
            5, 6, 9 -> 15
            7 -> 30
            13 -> 16
            14 -> 17
            15 -> 18
            16 -> 19
            17 -> 20
            else -> 999
        }

    }
}
