/*
 * Binds each FloorPlanModel to a list row by loading planPic into the image view and showing the
 * caption without the community name.
 */
package com.dalvedor.soft.android.house.floorplan

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dalvedor.module.sdk.extensions.loadImg
import com.dalvedor.soft.android.Presentation.R

/**
 * 户型列表适配器
 *
 */
class HouseFloorPlanAdapter(floorPlanList: List<FloorPlanModel>, itemLayoutId: Int) :
        BaseQuickAdapter<FloorPlanModel, BaseViewHolder>(itemLayoutId, floorPlanList) {

    override fun convert(helper: BaseViewHolder, item: FloorPlanModel) {
        // Without a picture the row shows no image, only its name.
        if (item.planPic.isEmpty()) {
            // Clearing the drawable keeps a reused row from still showing the image of the item it
            // held before.
            helper.getView<ImageView>(R.id.ivFloorPlan).setImageDrawable(null)
            helper.setText(R.id.tvFloorPlanName, item.displayNameWithoutCommName)
            return
        }
        val imageView = helper.getView<ImageView>(R.id.ivFloorPlan)
        imageView.tag = null
        // The loading placeholder is shown until planPic has been fetched.
        imageView.loadImg(item.planPic, R.drawable.ph_image_loading)
        helper.setText(R.id.tvFloorPlanName, item.displayNameWithoutCommName)
    }
}
