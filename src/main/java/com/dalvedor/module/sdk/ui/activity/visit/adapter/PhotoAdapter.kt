/*
 * Shows each image address in the list as a thumbnail by loading it with Glide into the row's root
 * view; the cast requires item_photo_list's root to be an ImageView.
 */
package com.dalvedor.module.sdk.ui.activity.visit.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dalvedor.module.sdk.R

/**
 * 拜访记录里的图片缩略图
 */
class PhotoAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_photo_list) {
    override fun convert(helper: BaseViewHolder, item: String?) {
        Glide.with(mContext).load(item).into(helper.itemView as ImageView)
    }
}
