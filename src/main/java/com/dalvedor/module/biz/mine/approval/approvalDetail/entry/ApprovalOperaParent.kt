/*
 * Describes one approval level as an expandable parent row whose children are ApprovalOperaChild
 * entries. The level and status are required, while the approver id, name, time and comment are
 * optional and default to null.
 */
package com.dalvedor.module.biz.mine.approval.approvalDetail.entry

import com.chad.library.adapter.base.entity.AbstractExpandableItem
import com.chad.library.adapter.base.entity.MultiItemEntity

//审批用户的数据结构
data class ApprovalOperaParent(
    //审批级别
    val approvallevel: Int,
    //审批人的外键id
    val pkUserApprover: String? = null,
    //审批人的姓名
    val approverName: String? = null,
    //审批状态
    val approvalStatus: Int,
    //审批时间
    val approvalTime: String? = null,
    //审批理由
    val approvalComment: String? = null
) : AbstractExpandableItem<ApprovalOperaChild>()
        , MultiItemEntity {


    /**
     * 1 代表父item
     * 2 代表子item
     */
    override fun getItemType(): Int {
        // Type 1 marks this as a parent row, matching the value the cc-recipient parent returns.
        return 1
    }

    /**
     * Level 0 keeps this row at the outermost tier, the same tier as the cc-recipient header.
     */
    override fun getLevel(): Int {
        return 0
    }
}
