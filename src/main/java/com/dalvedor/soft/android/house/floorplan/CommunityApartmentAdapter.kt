/*
 * Binds each CompanyCommunityImageModel to an item_community_apart row. The row shows the model's
 * image path, with ph_image_loading passed as the placeholder, and the text from
 * getCommunityInfo(false). A recommend badge is shown only when isRecommend is true.
 */
package com.dalvedor.soft.android.house.floorplan

import android.view.View
import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dalvedor.module.sdk.domain.model.CompanyCommunityImageModel
import com.dalvedor.module.sdk.extensions.loadImg
import com.dalvedor.soft.android.Presentation.R

class CommunityApartmentAdapter : BaseQuickAdapter<CompanyCommunityImageModel, BaseViewHolder>(R.layout.item_community_apart) {
    override fun convert(helper: BaseViewHolder, item: CompanyCommunityImageModel) {
        val ivFloorPlan = helper.getView<ImageView>(R.id.ivFloorPlan)
        // The path is loaded as given, without the file-server prefix that the dialog adds.
        ivFloorPlan.loadImg(item.path, R.drawable.ph_image_loading)
        helper.setText(R.id.tvFloorPlanName, item.getCommunityInfo(false))
        // GONE rather than INVISIBLE, so rows that are not recommended reserve no space for the
        // badge.
        helper.getView<ImageView>(R.id.ivRecommend).visibility = if (item.isRecommend) View.VISIBLE else View.GONE
    }
}
