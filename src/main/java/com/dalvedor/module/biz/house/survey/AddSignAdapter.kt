/*
 * Binds a list of image paths in which one entry equal to ADD is the add tile rather than a photo.
 * Photo rows show the image and a delete button. The add tile shows only its container and hides
 * once the list holds more than maxCount entries. Delete taps reach the host through the adapter's
 * child-click listener.
 */
package com.dalvedor.module.biz.house.survey

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dalvedor.module.biz.house.R

class AddSignAdapter :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.module_house_item_add_survey_photo) {

    companion object {
        const val ADD = "add"
    }

    /**
     * This is the photo limit; convert counts the ADD entry on top of it.
     */
    var maxCount: Int = 3

    override fun convert(
        holder: BaseViewHolder,
        item: String
    ) {
        val image = holder.getView<ImageView>(R.id.iv_image)
        val del = holder.getView<Button>(R.id.bt_del)
        val llContainer = holder.getView<RelativeLayout>(R.id.llContainer)
        val tvSetLabel = holder.getView<TextView>(R.id.tv_set_label)
        holder.addOnClickListener(R.id.bt_del)
        tvSetLabel.visibility = View.GONE
        if (ADD == item) {
            del.visibility = View.GONE
            image.visibility = View.GONE
            // With maxCount 3, three photos plus the ADD entry give size 4, so 4 >= 4 hides the
            // add tile; with two photos the size is 3 and the tile stays visible.
            if (data.size >= maxCount+1)
                llContainer.visibility = View.GONE
            else
                llContainer.visibility = View.VISIBLE
        } else {
            del.visibility = View.VISIBLE
            image.visibility = View.VISIBLE
            llContainer.visibility = View.GONE
            holder.setVisible(com.dalvedor.module.sdk.R.id.iv_image, true)
            Glide.with(image.context)
                .load(item)
                .into(image)
        }
    }
}
