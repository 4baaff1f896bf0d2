/*
 * Holds one approver's record, shown as a child row beneath an ApprovalOperaParent; the time and
 * comment fields default to null when not supplied.
 */
package com.dalvedor.module.biz.mine.approval.approvalDetail.entry

import com.chad.library.adapter.base.entity.MultiItemEntity

//审批人的数据结构
data class ApprovalOperaChild(
        //类型
        val type: Int,
        //外键
        val pkUser: String,
        //姓名
        val name: String,
        //审批状态
        val approvalStatus: Int,
        //审批时间
        val approvalTime: String? = null,
        //审批理由
        val approvalComment: String? = null
) : MultiItemEntity {

    /**
     * Returns 2, the child type, so the multi-type list can tell these rows apart from parents,
     * which return 1.
     */
    override fun getItemType(): Int {
        return 2
    }


}
