/*
 * Calls WebHelper.goPublishHouse with the house type, the deal's houseDealDalvedorID (0 when no
 * deal is loaded) and a fixed string.
 */
package com.dalvedor.module.biz.house.housedetail.views.activities

import com.dalvedor.module.sdk.utils.WebHelper

internal class PublishHouseDalvedorClick (private val activity: HouseDetailActivity) : () -> Unit {

    override operator fun invoke() {
        WebHelper.goPublishHouse(activity.houseType.value, activity.houseDealEntity?.houseDealDalvedorID ?: 0,
            "HousePublication_58")
    }
}
