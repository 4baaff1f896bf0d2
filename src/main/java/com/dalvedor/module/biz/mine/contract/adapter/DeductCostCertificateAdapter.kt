/*
 * Shows a horizontal strip of deduction-proof images ending in an "add" placeholder. Saved images
 * load from a URI and new ones from a local file. Each delete button reports its row position
 * through deleteCallback.
 */
package com.dalvedor.module.biz.mine.contract.adapter

import android.content.Context
import android.net.Uri
import android.view.View
import android.widget.Button
import com.dalvedor.module.biz.mine.R
import com.dalvedor.module.biz.mine.contract.detail.adapter.CommonRecyclerViewAdapter
import com.dalvedor.module.biz.mine.contract.detail.adapter.RecyclerViewHolder
import com.dalvedor.module.biz.mine.contract.detail.model.ImageModel
import com.dalvedor.module.sdk.ui.DisplayUtil
import java.io.File

/**
 * 抵扣费用凭证adapter
 *
 */
class DeductCostCertificateAdapter(context: Context, imgPathList: List<ImageModel>, val deleteCallback: (Int) -> Unit) :
    CommonRecyclerViewAdapter<ImageModel>(context, imgPathList, R.layout.module_mine_layout_horizontal_image_item) {
    override fun convert(holder: RecyclerViewHolder, item: ImageModel, position: Int) {
        // "add" is a sentinel path for the placeholder, which never shows a delete button.
        if ("add" == item.path) {
            holder.setImageResource(R.id.iv_image, R.drawable.ic_add_image)
            holder.setVisible(R.id.bt_del, View.GONE)
            if (mData[position].path == "add") {
                // The count includes the placeholder itself, so five images plus the placeholder
                // make six entries and hide it.
                if (mData.size >= 6) { //最大添加数量
                    holder.setVisible(R.id.iv_image, View.GONE)
                } else {
                    holder.setVisible(R.id.iv_image, View.VISIBLE)
                }
            }
        } else {
            holder.setVisible(R.id.bt_del, View.VISIBLE)
            // isEdit 1 loads the path as a URI; any other value treats it as a file path; both are
            // decoded at 60dp converted to pixels.
            if (item.isEdit == 1) { // 已经保存
                holder.setImageFromurl(
                    R.id.iv_image, Uri.parse(item.path),
                    DisplayUtil.dip2px(mContext, 60f), DisplayUtil.dip2px(mContext, 60f)
                )
            } else {
                holder.setImageFromFile(
                    R.id.iv_image, File(item.path),
                    DisplayUtil.dip2px(mContext, 60f), DisplayUtil.dip2px(mContext, 60f)
                )
            }
        }
        // position is captured when the row is bound, so the callback receives the index from that
        // bind.
        holder.getView<Button>(R.id.bt_del).setOnClickListener {
            deleteCallback.invoke(position)
        }
    }
}
