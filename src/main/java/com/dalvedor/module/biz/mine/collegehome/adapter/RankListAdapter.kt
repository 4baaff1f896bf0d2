/*
 * Binds one ranking entry per row: a rank badge or number, head image, name, score, thumbs-up
 * count and a lit or default thumb icon chosen by haveThumbUp. Each field is set on every bind, so
 * a recycled row never shows an earlier entry's values. Taps on the thumb icon are forwarded to
 * the adapter's child click listener, leaving whoever handles them to act on that row.
 */
package com.dalvedor.module.biz.mine.collegehome.adapter

import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dalvedor.module.biz.mine.R
import com.dalvedor.module.sdk.net.apis.collegehome.PersonalInfo
import com.dalvedor.module.sdk.utils.ImageUtil

class RankListAdapter : BaseQuickAdapter<PersonalInfo, BaseViewHolder>(R.layout.module_mine_item_rank_list) {
    override fun convert(helper: BaseViewHolder, item: PersonalInfo) {
        // Registers the thumb icon so that its taps reach the item-child click listener with this
        // row's position.
        helper.addOnClickListener(R.id.iv_item_is_praise_or_no)
        val tv_image_or_text = helper.getView<TextView>(R.id.tv_image_or_text)
        // Ranks 1 to 3 show a badge drawable with empty text, and any other rank, for example 4,
        // shows a white background with "4" as text. Every branch sets both background and text
        // because the holder may have shown a different rank before.
        if (item.rankNumTotal == 1) {
            tv_image_or_text.background = ContextCompat.getDrawable(mContext,
                    R.drawable.icon_exan_rank_first)
            tv_image_or_text.text = ""
        } else if (item.rankNumTotal == 2) {
            tv_image_or_text.background = ContextCompat.getDrawable(mContext,
                    R.drawable.icon_exam_rank_second)
            tv_image_or_text.text = ""
        } else if (item.rankNumTotal == 3) {
            tv_image_or_text.background = ContextCompat.getDrawable(mContext,
                    R.drawable.icon_exam_rank_third)
            tv_image_or_text.text = ""
        } else {
            tv_image_or_text.background = ContextCompat.getDrawable(mContext,
                    R.color.white)
            tv_image_or_text.text = item.rankNumTotal.toString()
        }
        val item_exam_iv_head = helper.getView<ImageView>(R.id.item_exam_iv_head)
        ImageUtil.loadHeadImageWithPkUser(item_exam_iv_head, item.pkUser)
        helper.getView<TextView>(R.id.tv_item_exam_name).text = item.userName
        helper.getView<TextView>(R.id.tv_item_exam_score).text = item.totalGrade.toString()
        helper.getView<TextView>(R.id.tv_item_exam_praise_count).text = item.thumbsCount.toString()
        // The icon is set in both cases so a recycled row never keeps the previous entry's thumb
        // state.
        if (item.haveThumbUp) {
            helper.getView<ImageView>(R.id.iv_item_is_praise_or_no)
                    .setImageResource(R.drawable.icon_phraise_light)
        } else {
            helper.getView<ImageView>(R.id.iv_item_is_praise_or_no)
                    .setImageResource(R.drawable.icon_phraise_default)
        }
    }
}
