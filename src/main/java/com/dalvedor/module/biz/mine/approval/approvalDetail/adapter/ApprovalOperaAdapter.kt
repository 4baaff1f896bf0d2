/*
 * Shows an approval's operation history as an expandable list. Parent rows stand for approval
 * levels and carry a coloured status marker; child rows stand for single approvers, with an
 * avatar, a status icon, a time and a comment. Tapping an expandable row expands or collapses its
 * children through the base adapter, and convert dispatches on the view type registered in init.
 * Status codes 1, -1 and 0 map to the same three colours and labels in both row kinds.
 */
package com.dalvedor.module.biz.mine.approval.approvalDetail.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.AbstractExpandableItem
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.dalvedor.module.biz.mine.R
import com.dalvedor.module.biz.mine.approval.approvalDetail.entry.ApprovalOperaChild
import com.dalvedor.module.biz.mine.approval.approvalDetail.entry.ApprovalOperaParent
import com.dalvedor.module.sdk.utils.ImageUtil
import com.dalvedor.module_common.ui.shapeview.ShapeView
import com.dalvedor.module_common.utils.DateUtils
import com.dalvedor.module_common.utils.copy

class ApprovalOperaAdapter(data: List<MultiItemEntity>) :
        BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data) {

    companion object {
        const val TYPE_PARENT = 1
        const val TYPE_CHILD = 2
    }

    init {
        addItemType(TYPE_PARENT, R.layout.layout_item_opera_approval_parent)
        addItemType(TYPE_CHILD, R.layout.layout_item_opera_approval_child)
        setOnItemClickListener()
    }

    private fun setOnItemClickListener() {
        setOnItemClickListener { _, _, position ->
            val item = getItem(position) as? AbstractExpandableItem<*>
            if (item == null) {
                return@setOnItemClickListener
            }
            if (item.isExpanded) {
                collapse(position + headerLayoutCount)
            } else {
                expand(position + headerLayoutCount)
            }
        }
    }

    override fun convert(helper: BaseViewHolder, item: MultiItemEntity) {
        when (helper.itemViewType) {
            TYPE_PARENT -> showParent(helper, item as ApprovalOperaParent)
            TYPE_CHILD -> showChild(helper, item as ApprovalOperaChild)
        }
    }

    private fun showParent(helper: BaseViewHolder, item: ApprovalOperaParent) {
        val viewStatus = helper.getView<ShapeView>(R.id.viewStatus)
        // Levels 1 to 3 map to fixed level labels; any other level shows empty text.
        helper.setText(
                R.id.tvLevel,
                when (item.approvallevel) {
                    1 -> "一级审批"
                    2 -> "二级审批"
                    3 -> "三级审批"
                    else -> ""
                }
        )

        // Statuses 1, -1 and 0 each set their own colour and label; any other value hides the
        // colour and clears the label.
        viewStatus.visibility = View.VISIBLE
        // The visibility is reset first because a recycled holder may still be GONE from a row
        // that hit the else branch.
        when (item.approvalStatus) {
            1 -> {
                viewStatus.buildShape().setSolidColorRes(R.color.color_2ab52a)
                helper.setText(R.id.tvStatus, "已通过")
            }
            -1 -> {
                viewStatus.buildShape().setSolidColorRes(R.color.color_eb4d3d)
                helper.setText(R.id.tvStatus, "已驳回")
            }
            0 -> {
                viewStatus.buildShape().setSolidColorRes(R.color.color_ff950a)
                helper.setText(R.id.tvStatus, "待审批")
            }
            else -> {
                viewStatus.visibility = View.GONE
                helper.setText(R.id.tvStatus, "")
            }
        }
        // The arrow sits at 0° when the row is expanded and at 180° when it is collapsed.
        helper.getView<ImageView>(R.id.ivArrow).rotation = if (item.isExpanded) 0f else 180f
    }

    private fun showChild(helper: BaseViewHolder, item: ApprovalOperaChild) {
        val ivHead = helper.getView<ImageView>(R.id.ivHead)
        // Only type 1 loads a personal avatar by pkUser; every other type shows the group icon.
        if (item.type == 1) {
            ImageUtil.loadHeadImageWithPkUser(ivHead, item.pkUser)
        } else {
            ivHead.setImageResource(R.drawable.icon_head_group)
        }

        helper.setText(R.id.tvName, item.name)
        val ivStatus = helper.getView<ImageView>(R.id.ivStatus)
        val tvStatus = helper.getView<TextView>(R.id.tvStatus)
        // Each known status sets the icon, the label and the label colour together; any other
        // value hides the icon and clears the label.
        when (item.approvalStatus) {
            1 -> {
                ivStatus.visibility = View.VISIBLE
                ivStatus.setImageResource(R.drawable.approval_pass_icon)
                tvStatus.text = "已通过"
                tvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.color_2ab52a))
            }
            -1 -> {
                ivStatus.visibility = View.VISIBLE
                ivStatus.setImageResource(R.drawable.approval_reject_icon)
                tvStatus.text = "已驳回"
                tvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.color_eb4d3d))
            }
            0 -> {
                ivStatus.visibility = View.VISIBLE
                ivStatus.setImageResource(R.drawable.approval_wait_icon)
                tvStatus.text = "待审批"
                tvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.color_ff950a))
            }
            else -> {
                ivStatus.visibility = View.GONE
                helper.setText(R.id.tvStatus, "")
            }
        }

        helper.setText(
                R.id.tvTime,
                if (TextUtils.isEmpty(item.approvalTime)) "" else DateUtils.showShortTime2(
                        item.approvalTime ?: ""
                )
        )

        val tvMark = helper.getView<TextView>(R.id.tvMark)
        tvMark.text = if (TextUtils.isEmpty(item.approvalComment)) "" else item.approvalComment
        // A new listener replaces the previous one on each bind. It reads the text at long-press
        // time, so it copies this row's current comment. Returning true consumes the long press.
        tvMark.setOnLongClickListener {
            val mark = tvMark.text.toString()
            // Passes the comment text and the confirmation message to the copy extension.
            mark.copy(mContext, "备注已复制")
            true
        }
    }
}
