/*
 * Glide target that stores one loaded visitor avatar in a list shared with the other targets, at
 * its own slot index. Once the list size equals the URL count or reaches six, it sets the
 * activity's mergeAvatar result on the avatar ImageView. Clearing the target shows the placeholder
 * instead.
 */
package com.dalvedor.module.biz.house.housedetail.views.activities

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.dalvedor.module.biz.house.R

class VisitorAvatarTarget internal constructor(private val bitmaps: ArrayList<Bitmap>, private val index: Int, private val urls: List<String>, private val activity: HouseDetailActivity) : CustomTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        // set() replaces an existing slot, so the list must already hold at least index + 1
        // entries.
        bitmaps[index] = resource
        // The check uses the list's length, not how many slots have loaded: with 3 urls a 3-entry
        // list passes, and with 9 urls a 6-entry list passes.
        if (bitmaps.size == urls.size || bitmaps.size == 6) {
            val list = bitmaps
            // Views are updated only through runOnUiThread, so the change runs on the UI thread.
            activity.runOnUiThread {
                activity.findViewById<ImageView>(R.id.iv_visitor_avatar).setImageBitmap(activity.mergeAvatar(list))
            }
        }
    }

    override fun onLoadCleared(placeholder: Drawable?) {
        activity.runOnUiThread {
            activity.findViewById<ImageView>(R.id.iv_visitor_avatar).setImageDrawable(placeholder)
        }
    }

}
