/*
 * Holds one copy-recipient entry, listed as a child row beneath an ApprovalCCUserParent header in
 * an expandable list.
 */
package com.dalvedor.module.biz.mine.approval.approvalDetail.entry

import com.chad.library.adapter.base.entity.MultiItemEntity

//抄送人的数据结构
data class ApprovalCCUserChild(
        //类型
        val type: Int,
        //外键
        val pkObject: String,
        //抄送人的姓名
        val name: String,
        //触发类型
        val triggerType: Int
) : MultiItemEntity {


    /**
     * Item type 2 selects the child-row layout; parent rows return 1.
     */
    override fun getItemType(): Int {
        return 2
    }


}
