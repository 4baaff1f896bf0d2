/*
 * Uses the same add-tile layout as the path-based adapter, but each entry is a HouseImagesEntity
 * whose imgPath may equal ADD, and photo rows also carry a tag label. Tags for the session's
 * company are read once, when the adapter is built, and every bind matches against that list by
 * pkHouseImageTag. Tags changed later are therefore not seen until a new adapter is created.
 * Delete and label taps go out as child clicks.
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
import com.dalvedor.module.sdk.db.SQLiteManager
import com.dalvedor.module.sdk.domain.entity.HouseImageTags
import com.dalvedor.module.sdk.domain.entity.HouseImagesEntity
import com.dalvedor.module.sdk.setting.Session

class AddSurveyAdapter :
    BaseQuickAdapter<HouseImagesEntity, BaseViewHolder>(R.layout.module_house_item_add_survey_photo) {

    companion object {
        const val ADD = "add"
    }

    var maxCount: Int = 3
    /**
     * This synchronous database read runs during construction; with no company in the session it
     * queries with an empty key. It does not filter on DeleteStatus, so labels still resolve for
     * tags the picker dialog omits.
     */
    private val houseImageTags: List<HouseImageTags> = SQLiteManager.daoSession
        .queryRaw<HouseImageTags, String>(
            HouseImageTags::class.java,
            "WHERE PKCompany=? ORDER BY SortValue ASC",
            Session.getPKCompany() ?: ""
        )

    override fun convert(
        holder: BaseViewHolder,
        item: HouseImagesEntity
    ) {
        val image = holder.getView<ImageView>(R.id.iv_image)
        val del = holder.getView<Button>(R.id.bt_del)
        val llContainer = holder.getView<RelativeLayout>(R.id.llContainer)
        val tvSetLabel = holder.getView<TextView>(R.id.tv_set_label)
        holder.addOnClickListener(R.id.bt_del)
        holder.addOnClickListener(R.id.tv_set_label)
        if (ADD != item.imgPath) {
            del.visibility = View.VISIBLE
            image.visibility = View.VISIBLE
            llContainer.visibility = View.GONE
            holder.setVisible(com.dalvedor.module.sdk.R.id.iv_image, true)
            Glide.with(image.context)
                .load(item.imgPath)
                .into(image)
            tvSetLabel.visibility = View.VISIBLE
            // This is a linear search on every bind; an item with no tag or an unmatched tag gives
            // -1 and gets the fixed placeholder text.
            val index = houseImageTags.indexOfFirst {
                it.pkHouseImageTag == item.pkHouseImageTag
            }
            if (index >= 0) {
                tvSetLabel.text = houseImageTags[index].name
            } else {
                tvSetLabel.text = "设置标签"
            }
        } else {
            del.visibility = View.GONE
            image.visibility = View.GONE
            // Same threshold as for photos: the add tile is hidden once data holds maxCount photos
            // plus itself.
            if (data.size >= maxCount+1)
                llContainer.visibility = View.GONE
            else
                llContainer.visibility = View.VISIBLE
            tvSetLabel.visibility = View.GONE
        }
    }
}
