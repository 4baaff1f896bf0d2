/*
 * Binds contract follow-up events into rows showing the author's name and avatar, the content and
 * the date. The isNewAdd flag picks the source for the name and avatar. A value of 1 resolves the
 * creator through RemarkMoreUtils.selectNameFromDB and shows the current session user's avatar.
 * Any other value shows creator as stored and loads headFolder with Glide.
 */
package com.dalvedor.module.biz.mine.contract.detail.adapter

import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dalvedor.module.biz.mine.R
import com.dalvedor.module.sdk.domain.model.ContractEventModel
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.utils.ImageUtil
import com.dalvedor.module.sdk.utils.RemarkMoreUtils

class FollowUpListAdapter :
    BaseQuickAdapter<ContractEventModel, BaseViewHolder>(R.layout.module_mine_item_follow_up_layout) {

    override fun convert(helper: BaseViewHolder, item: ContractEventModel) {
        // In this branch creator is dereferenced with !!, so a null creator throws.
        if (item.isNewAdd == 1) {
            helper.itemView.findViewById<TextView>(R.id.item_follow_name)
                .setText(RemarkMoreUtils.selectNameFromDB(item.creator!!))
            ImageUtil.loadHeadImageWithPkUser(
                helper.itemView.findViewById<ImageView>(R.id.item_follow_head), Session.getPKUser()
            )
        } else {
            helper.itemView.findViewById<TextView>(R.id.item_follow_name).setText(item.creator)
            val options = RequestOptions()
            options.error(R.drawable.icon_head_default)
            options.placeholder(R.drawable.icon_head_default)
            options.circleCrop()
            // With disk caching off, the avatar is fetched again whenever it is not already in
            // Glide's memory cache.
            options.diskCacheStrategy(DiskCacheStrategy.NONE)
            Glide.with(mContext).asDrawable().apply(options)
                .load(item.headFolder)
                .into(helper.itemView.findViewById<ImageView>(R.id.item_follow_head))

        }

        helper.itemView.findViewById<TextView>(R.id.item_follow_content).setText(item.content)
        // The date part before the first space is kept and its dashes become dots, so "yyyy-MM-dd
        // HH:mm" becomes "yyyy.MM.dd". An empty createTime leaves the time view's text unchanged.
        if (!TextUtils.isEmpty(item.createTime))
            helper.itemView.findViewById<TextView>(R.id.item_follow_time)
                .setText(item.createTime!!.split(" ")[0].replace("-", "."))
    }
}
