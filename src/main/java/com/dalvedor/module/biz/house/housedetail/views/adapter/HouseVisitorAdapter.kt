/*
 * Lists the visitors of a listing with a circular avatar and nickname, and fills the content and
 * time texts according to mode, which is fixed at construction. Modes 0 and 1 show a view or share
 * count, and mode 2 shows the collect time. Modes 3 to 5 show a detail row with a trimmed
 * timestamp plus either a view ordinal or a fixed share or collect text. The click handler set in
 * init only needs pkDalvedorUser from the tapped row.
 */
package com.dalvedor.module.biz.house.housedetail.views.adapter

import android.text.Html
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dalvedor.module.biz.house.R
import com.dalvedor.module.sdk.domain.model.house.VisitorItemModel
import com.dalvedor.module.sdk.router.Launcher

class HouseVisitorAdapter(
    layoutResId: Int, data: List<VisitorItemModel>, val mode: Int
) : BaseQuickAdapter<VisitorItemModel, BaseViewHolder>(layoutResId, data) {

    init {
        // Every row opens the visitor detail for its pkDalvedorUser, in every mode.
        this.setOnItemClickListener { adapter, _, position ->
            val visitorItemModel = adapter.getItem(position) as VisitorItemModel
            Launcher.enterVisitorDetailWithCheck(mContext, visitorItemModel.pkDalvedorUser)
        }
    }

    override fun convert(holder: BaseViewHolder, item: VisitorItemModel) {
        val visitor_avatar = holder.getView<ImageView>(R.id.iv_visitor_avatar)
        Glide.with(mContext)
            .load(item.headUrl)
            .placeholder(R.drawable.icon_head_default)
            .circleCrop()
            .into(visitor_avatar)
        holder.setText(R.id.tv_visitor_name, item.nickName)
        // Only detail modes (above 2) manage the divider. It is hidden on the first row and shown
        // on all others, so a recycled first-row view gets it back. Modes 0 to 2 never touch it.
        if (holder.adapterPosition == 0 && mode > 2) {
            holder.setVisible(R.id.visitor_detail_line, false)
        } else if (mode > 2) {
            holder.setVisible(R.id.visitor_detail_line, true)
        }
        // A mode outside 0 to 5 matches no branch, leaving the content text as the layout or a
        // recycled row had it.
        when (mode) {
            0 -> visitorView(holder, item)
            1 -> visitorShare(holder, item)
            // Mode 2 formats the timestamp inline: the T separator becomes a space and everything
            // from the first dot on is dropped.
            2 -> holder.setText(
                R.id.tv_visitor_content,
                item.collectTime.replace("T", " ").split(".")[0]
            )
            3 -> visitorViewDetail(holder, item)
            4 -> visitorShareDetail(holder, item)
            5 -> visitorCollectionDetail(holder, item)
        }
    }

    private fun visitorView(holder: BaseViewHolder, item: VisitorItemModel?) {
        // A null item counts as 0 and takes the plain branch. From 5 views up, the number is
        // wrapped in a colored font tag: viewIndex 7 shows 7 in that color, while 3 is shown
        // plain.
        if ((item?.viewIndex ?: 0) >= 5) {
            holder.setText(
                R.id.tv_visitor_content, Html.fromHtml(
                    "浏览<font color='#e14049'>" + (item?.viewIndex ?: null) + "</font>次"
                )
            )
        } else {
            holder.setText(
                R.id.tv_visitor_content, Html.fromHtml(
                    "浏览${item?.viewIndex ?: null}次"
                )
            )
        }
    }

    private fun visitorShare(holder: BaseViewHolder, item: VisitorItemModel?) {
        // Same five-or-more highlight rule as visitorView, applied to shareCount.
        if ((item?.shareCount ?: 0) >= 5) {
            holder.setText(
                R.id.tv_visitor_content, Html.fromHtml(
                    "转发<font color='#e14049'>" + (item?.shareCount ?: null) + "</font>次"
                )
            )
        } else {
            holder.setText(
                R.id.tv_visitor_content, Html.fromHtml(
                    "转发${item?.shareCount ?: null}次"
                )
            )
        }
    }

    private fun visitorViewDetail(holder: BaseViewHolder, item: VisitorItemModel) {
        // Drop the "T" separator and fractional seconds from the timestamp
        val s = item.visitTime?.replace("T", " ")?.split(".")!![0]
        holder.setText(R.id.tv_visitor_time, s)
        // Same five-or-more highlight as visitorView, applied to the ordinal text for this visit.
        if (item.viewIndex >= 5) {
            holder.setText(
                R.id.tv_visitor_content,
                Html.fromHtml("第<font color='#e14049'>" + item.viewIndex + "</font>次浏览")
            )
        } else {
            holder.setText(R.id.tv_visitor_content, Html.fromHtml("第" + item.viewIndex + "次浏览"))
        }
    }

    private fun visitorShareDetail(holder: BaseViewHolder, item: VisitorItemModel) {
        // Trimming works as in visitorViewDetail: a time part of 10:05:09.250 becomes 10:05:09.
        val s = item.shareTime?.replace("T", " ")?.split(".")!![0]
        holder.setText(R.id.tv_visitor_time, s)
        holder.setText(R.id.tv_visitor_content, "转发了此房源")
    }

    private fun visitorCollectionDetail(holder: BaseViewHolder, item: VisitorItemModel) {
        val s = item.collectTime?.replace("T", " ")?.split(".")!![0]
        holder.setText(R.id.tv_visitor_time, s)
        holder.setText(R.id.tv_visitor_content, "收藏了此房源")
    }

}
