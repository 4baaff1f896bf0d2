/*
 * Expandable header row that titles a group of ApprovalCCUserChild entries; the
 * AbstractExpandableItem base holds the children shown when it expands.
 */
package com.dalvedor.module.biz.mine.approval.approvalDetail.entry

import com.chad.library.adapter.base.entity.AbstractExpandableItem
import com.chad.library.adapter.base.entity.MultiItemEntity

//抄送人的数据结构
data class ApprovalCCUserParent(
    //标题
    val title: String
) : AbstractExpandableItem<ApprovalCCUserChild>(), MultiItemEntity {

    /**
     * 1 代表父item
     * 2 代表子item
     */
    override fun getItemType(): Int {
        return 1
    }

    /**
     * Level 0 places this header at the outermost tier of the expandable list.
     */
    override fun getLevel(): Int {
        return 0
    }
}
