/*
 * Builds a company-community image model from a stored house image and measured layout values,
 * then hands it to the owner's view model.
 */
package com.dalvedor.soft.android.house

import com.dalvedor.module.sdk.app.Constants
import com.dalvedor.module.sdk.domain.entity.HouseImagesEntity
import com.dalvedor.module.sdk.domain.model.CompanyCommunityImageModel

internal class CompanyCommunityImageAdder(
    private val entity: HouseImagesEntity,
    private val owner: HouseStaticImageFragment
) : Function4<Double, Int, Int, Int, Unit> {
    /**
     * Parameters arrive as ratio, sort order, width and height, but the model takes ratio after
     * height; the path gets the file server prefix.
     */
    override fun invoke(ratio: Double, sortOrder: Int, width: Int, height: Int) {
        val model = CompanyCommunityImageModel(
            entity.PKHouseImage,
            owner.mHouseModel.pKCompanyCommunity.toString(),
            Constants.FILE_SERVER + entity.imgPath,
            sortOrder,
            width,
            height,
            ratio,
            "",
            false
        )
        owner.houseImageViewModel.addCompanyCommunityImage(model)
    }
}
