/*
 * Shows entrust file images in the attachment row layout from a list of path strings, where the
 * PLACEHOLDER value stands for a "no photo" tile. Real paths are loaded with Glide as bitmaps into
 * a custom ViewTarget. That target writes the placeholder and the loaded bitmap to the ImageView's
 * background rather than its image.
 */
package com.dalvedor.module.biz.mine.approval.approvalDetail.adapter

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.ViewTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dalvedor.module.biz.mine.R
import com.dalvedor.module.sdk.app.Constants

class ApprovalEntrustFilesAdapter(private val placeholder: Int = R.drawable.ic_house_default) :
        BaseQuickAdapter<String, BaseViewHolder>(R.layout.layout_item_approval_attachment) {

    companion object {
        const val PLACEHOLDER = "placeholder"
    }

    override fun convert(helper: BaseViewHolder, item: String) {
        // The drawable passed to the constructor serves as both the placeholder and the error
        // image.
        val options: RequestOptions =
                RequestOptions().placeholder(placeholder).error(placeholder)
        val ivImage = helper.itemView.findViewById<ImageView>(R.id.ivImage)
        if (item == PLACEHOLDER) {
            // Clearing cancels any Glide load still bound to this recycled view, so that load
            // cannot later overwrite the static tile.
            Glide.with(mContext).clear(ivImage)
            ivImage.background = null
            ivImage.setImageResource(R.drawable.no_photo_now)
        } else {
            val url = if (item.startsWith("group")) {
                Constants.FILE_SERVER + item
            } else {
                item
            }
            // Drops any foreground image a previous bind may have set, such as the no-photo tile,
            // because the loaded bitmap only goes to the background.
            ivImage.setImageDrawable(null)
            Glide.with(mContext).asBitmap().load(url).apply(options)
                    .into(object : ViewTarget<ImageView, Bitmap>(ivImage) {
                                  override fun onLoadStarted(placeholder: Drawable?) {
                                      super.onLoadStarted(placeholder)
                                      // Glide passes in the placeholder drawable here, and it is
                                      // shown as the background while the load runs.
                                      helper.itemView.findViewById<ImageView>(R.id.ivImage)
                                              .background = placeholder
                                  }

                                  override fun onResourceReady(
                                          resource: Bitmap,
                                          transition: Transition<in Bitmap>?
                                  ) {
                                      helper.itemView.findViewById<ImageView>(R.id.ivImage)
                                              .background = BitmapDrawable(resource)
                                  }
                              }
                    )
        }
    }

}
