package com.dalvedor.module.biz.house.housedetail.views.activities

import com.dalvedor.module.sdk.utils.WebHelper

internal class PublishHouseXflClick(private val activity: HouseDetailActivity) : () -> Unit {

    override operator fun invoke() {
        // Differs from PublishHouseDalvedorClick only in the last string; a missing deal sends 0.
        WebHelper.goPublishHouse(activity.houseType.value, activity.houseDealEntity?.houseDealDalvedorID ?: 0,
            "HousePublication_xfl")
    }
}
