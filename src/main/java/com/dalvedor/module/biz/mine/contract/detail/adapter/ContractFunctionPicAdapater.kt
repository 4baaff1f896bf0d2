/*
 * Loads each image URL string into a row as a 60dp square, center-cropped thumbnail through Glide,
 * with the default house icon shown while loading and on failure, and hides the row's delete
 * button so the list only displays images.
 */
package com.dalvedor.module.biz.mine.contract.detail.adapter

import android.view.View
import android.widget.Button
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dalvedor.module.biz.mine.R
import com.dalvedor.module.sdk.ui.DisplayUtil

class ContractFunctionPicAdapater :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.module_mine_layout_horizontal_image_item) {
    override fun convert(helper: BaseViewHolder, item: String) {
        val options = RequestOptions()
        options.error(R.drawable.icon_house_default).placeholder(R.drawable.icon_house_default).centerCrop()

        .override(DisplayUtil.dip2px(mContext, 60f), DisplayUtil.dip2px(mContext, 60f))
        Glide.with(mContext).load(item).apply(options).into(helper.itemView.findViewById<ImageView>(R.id.iv_image))
        // The item layout includes a delete button, and it is hidden on every bind, so no row
        // offers removal.
        helper.itemView.findViewById<Button>(R.id.bt_del).visibility = View.GONE
    }
}
