/*
 * Binds image path strings to tiles: the item "add" shows only the add container, while any other
 * non-null item hides it and loads the image with Glide, putting the file server base in front of
 * paths that start with "group". isFromDetail decides whether the delete button shows, and its
 * clicks go to the adapter's child-click listener.
 */
package com.dalvedor.soft.android.presentation.visit

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dalvedor.module.sdk.app.Constants
import com.dalvedor.soft.android.presentation.R

/**
 * 跟踪照片适配器
 *
 * 用于展示跟踪记录附件图片的RecyclerView Adapter
 *
 * @constructor 创建跟踪照片适配器
 */
class TrackingPhotoAdapter :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_tracking_photo) {
    /** 为 0 时隐藏删除按钮 */
    var isFromDetail = 0

    override fun convert(holder: BaseViewHolder, item: String?) {
        val ivImage = holder.getView<ImageView>(R.id.iv_image)
        val btDel = holder.getView<Button>(R.id.bt_del)
        val llContainer = holder.getView<RelativeLayout>(com.dalvedor.dynamic.R.id.llContainer)
        holder.addOnClickListener(R.id.bt_del)
        when {
            // "add" 为添加占位项，已有 4 项及以上时隐藏
            "add" == item -> {
                btDel.visibility = View.GONE
                ivImage.visibility = View.GONE
                // The count covers the whole data list, including the "add" item itself.
                if (data.size >= 4) {
                    llContainer.visibility = View.GONE
                } else {
                    llContainer.visibility = View.VISIBLE
                }
            }

            // A null item matches neither branch, so its views keep the state the recycled holder
            // already had.
            item != null -> {
                llContainer.visibility = View.GONE
                if (isFromDetail == 0) {
                    holder.setVisible(R.id.bt_del, false)
                } else {
                    holder.setVisible(R.id.bt_del, true)
                }

                holder.setVisible(R.id.iv_image, true)

                Glide.with(ivImage.context).load(formatPhoto(item)).into(ivImage)
            }
        }
    }

    /**
     * Only paths starting with "group" get the prefix; full URLs and other paths pass through
     * unchanged.
     */
    fun formatPhoto(item: String): String {
        return if (item.startsWith("group")) {
            Constants.FILE_SERVER + item
        } else {
            item
        }
    }
}
