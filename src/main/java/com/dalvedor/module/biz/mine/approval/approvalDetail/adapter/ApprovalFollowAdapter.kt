/*
 * Binds follow-up approval records. Each row shows who submitted the request, two formatted times,
 * the reason text extracted from applyContent and a status label. The submitter's name comes from
 * a local SQLite user lookup by id, which runs on every bind.
 */
package com.dalvedor.module.biz.mine.approval.approvalDetail.adapter

import android.text.TextUtils
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dalvedor.module.biz.mine.R
import com.dalvedor.module.sdk.db.SQLiteManager
import com.dalvedor.module.sdk.domain.entity.UserModelEntity
import com.dalvedor.module.sdk.net.apis.approval.model.ApprovalDetailEntry
import com.dalvedor.module.sdk.utils.DateUtils
import kotlinx.android.synthetic.main.module_mine_item_approval_follow_layout.view.*

class ApprovalFollowAdapter :
        BaseQuickAdapter<ApprovalDetailEntry, BaseViewHolder>(R.layout.module_mine_item_approval_follow_layout) {

    override fun convert(helper: BaseViewHolder, item: ApprovalDetailEntry) {
        // The name is empty when the user can't be found, so the title then starts with the suffix
        // alone. Type 8 picks one suffix and any other type picks the other.
        val name = personName(item.pkUserCreator)
        var title = name + "提交的"
        title += if (item.type == 8) "抢盘" else "抢客"
        helper.itemView.item_follow_title.text = title
        if (item.approvalStatus == 0) {
            helper.itemView.item_follow_time.text = ""
        } else {
            helper.itemView.item_follow_time.text = DateUtils.operaTime(item.approvalTime!!)
        }
        helper.itemView.item_follow_approval_time.text = DateUtils.approvalTime(item.createTime)
        if (item.applyContent.contains("申请理由")) {
            // Splits at the label and keeps the piece after its first occurrence, dropping closing
            // brackets. For example, "【申请理由：abc】" splits into "【" and "：abc】", which gives "：abc".
            helper.itemView.item_follow_content.text =
                    item.applyContent.split("申请理由")[1].replace("】", "")
        } else {
            helper.itemView.item_follow_content.text = ""
        }
        // Statuses 1 and -1 set the label and colour here; any other status clears the label.
        when (item.approvalStatus) {
            1 -> {
                helper.itemView.item_follow_status.text = "审批通过"
                helper.itemView.item_follow_status.setTextColor(
                        ContextCompat.getColor(mContext, R.color.approval_complete)
                )
            }
            -1 -> {
                helper.itemView.item_follow_status.text = "审批驳回"
                helper.itemView.item_follow_status.setTextColor(
                        ContextCompat.getColor(mContext, R.color.approval_reject)
                )
            }
            else -> {
                helper.itemView.item_follow_status.text = ""
            }
    }
    }

    // Returns the user's name from the local user table. It returns an empty string for a null or
    // empty id, for the fixed id excluded below, or when no row matches.
    private fun personName(pkUser: String?): String {
        if (!TextUtils.isEmpty(pkUser) && pkUser != "00000000-0000-0000-0000-000000000000") {
            // Quotes are doubled so the id stays a single SQL literal
            val user = SQLiteManager.queryRawOne(
                    UserModelEntity::class.java,
                    " WHERE PKUser = '${pkUser?.replace("'", "''")}'"
            )
            if (user != null) {
                return user.userName
            }
        }
        return ""
    }

}
