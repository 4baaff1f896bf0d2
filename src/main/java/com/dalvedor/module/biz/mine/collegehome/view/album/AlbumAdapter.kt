/*
 * Binds each album record into a list row: the cover image is loaded with rounded corners, the
 * title and summary are set as text, and the learner count is shown. A price label is picked from
 * the purchase and payment fields, with its text and colour set to match.
 */
package com.dalvedor.module.biz.mine.collegehome.view.album

import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dalvedor.module.biz.mine.R
import com.dalvedor.module.sdk.net.apis.collegehome.AlbumModel
import com.dalvedor.module.sdk.ui.GlideRoundCenterCropTransform
import com.dalvedor.module.sdk.utils.PriceUtil

class AlbumAdapter(data: List<AlbumModel>) :BaseQuickAdapter<AlbumModel, BaseViewHolder>(R.layout.module_mine_layout_item_album, data) {
    override fun convert(helper: BaseViewHolder?, item: AlbumModel?) {
        // A null holder or item skips binding entirely, so the row keeps whatever it showed
        // before.
        if (helper == null || item == null) {
            return
        }
        val imageView = helper.getView<ImageView>(R.id.iv_album_img)
        // The same placeholder drawable serves for both loading and error, the corner radius is 3,
        // and DiskCacheStrategy.ALL keeps both the source and the transformed image on disk.
        val options = RequestOptions.bitmapTransform(GlideRoundCenterCropTransform(3f))
         .error(R.drawable.ic_course_placeholder)
         .placeholder(R.drawable.ic_course_placeholder)
         .diskCacheStrategy(DiskCacheStrategy.ALL)

         Glide.with(mContext).load(item.coverPath).apply(options).into(imageView)
        helper.setText(R.id.tv_album_title, item.title)
        helper.setText(R.id.tv_album_content, item.abstract)
        val tvSpend = helper.getView<TextView>(R.id.tv_album_spend)
        // Purchase status wins over price: purchased == 1 shows the green purchased label whatever
        // payType is. Otherwise payType 0 with courseCount 12 gives "12讲/免费" in green, and any
        // other payType shows the count and the PriceUtil-formatted payAmount in red.
        if (item.purchased == 1) {
            tvSpend.text = "已购买"
            tvSpend.setTextColor(Color.parseColor("#1CC397"))
        } else {

        if ( item.payType == 0) {
                tvSpend.text = "${item.courseCount}讲/免费"
                tvSpend.setTextColor(Color.parseColor("#1CC397"))

        } else {
                tvSpend.text = "${item.courseCount}讲/¥${PriceUtil.formatPrice(item.payAmount)}"

                tvSpend.setTextColor(Color.parseColor("#FF4230"))
            }
        }
        helper.setText(R.id.tv_album_people, "${item.userCountTotal}人学习")
    }
}
