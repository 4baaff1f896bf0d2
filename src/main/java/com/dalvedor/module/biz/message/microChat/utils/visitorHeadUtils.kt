/*
 * Loads a visitor's avatar into an ImageView with Glide, cropped to a circle, with the default
 * head drawable used as both placeholder and error image.
 */
package com.dalvedor.module.biz.message.microChat.utils

import android.content.Context
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.dalvedor.module.biz.message.R

object visitorHeadUtils {
    fun showVisitorsHead(mContext: Context, headUUrl: String?, headview: ImageView) {
        val options = RequestOptions()
        options.circleCrop()
        options.error(R.drawable.icon_head_default)
        options.placeholder(R.drawable.icon_head_default)
        // Disk caching is turned off, so the image is not stored on disk between loads.
        options.diskCacheStrategy(DiskCacheStrategy.NONE)
        Glide.with(mContext).load(headUUrl).apply(options).into(headview)
    }
}
