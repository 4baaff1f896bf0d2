/*
 * Shows the copied-to users of an approval as a two-level expandable list. Parent rows carry a
 * title and an arrow, and child rows carry an avatar, a name and a label for when the user is
 * notified. Tapping an expandable row makes the base adapter insert or remove that row's children.
 * convert picks the parent or child binder from the view type registered in init.
 */
package com.dalvedor.module.biz.mine.approval.approvalDetail.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.AbstractExpandableItem
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.dalvedor.module.biz.mine.R
import com.dalvedor.module.biz.mine.approval.approvalDetail.entry.ApprovalCCUserChild
import com.dalvedor.module.biz.mine.approval.approvalDetail.entry.ApprovalCCUserParent
import com.dalvedor.module.sdk.utils.ImageUtil

class ApprovalCCUserAdapter(data: List<MultiItemEntity>) :
        BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data) {

    companion object {
        const val TYPE_PARENT = 1
        const val TYPE_CHILD = 2
    }

    init {
        addItemType(TYPE_PARENT, R.layout.layout_item_ccuser_parent)
        addItemType(TYPE_CHILD, R.layout.layout_item_ccuser_child)
        // Registered once at construction, so taps toggle expansion for the adapter's whole life.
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
            TYPE_PARENT -> showParent(helper, item as ApprovalCCUserParent)
            TYPE_CHILD -> showChild(helper, item as ApprovalCCUserChild)
        }
    }

    private fun showParent(helper: BaseViewHolder, item: ApprovalCCUserParent) {
        helper.setText(R.id.tvTitle, item.title)
        // The arrow sits at 0° when the row is expanded and is turned to 180° when it is
        // collapsed.
        helper.getView<ImageView>(R.id.ivArrow).rotation =
                if (item.isExpanded) 0f else 180f
    }

    private fun showChild(helper: BaseViewHolder, item: ApprovalCCUserChild) {
        helper.getView<ImageView>(R.id.ivHead).apply {
            // Type 0 shows a fixed group icon; any other type loads the avatar by pkObject.
            if (item.type == 0) {
                setImageResource(R.drawable.icon_head_group)
            } else {
                ImageUtil.loadHeadImageWithPkUser(this, item.pkObject)
            }
        }

        helper.setText(R.id.tvName, item.name)
        helper.getView<TextView>(R.id.tvStatus).apply {
            when (item.triggerType) {
                0 -> text = "审批发起时"
                1 -> text = "审批结束时"
                2 -> text = "审批发起和结束时"
            }
        }
    }
}
