package com.dalvedor.module.biz.house.housedetail.views.activities

/**
 * Keys of the publishing platforms, as they appear in the enabled-platforms string.
 */
object HouseDetailConstant {
    const val PLATFORM_XFL = "HousePublication_xfl"
    const val PLATFORM_AJK = "HousePublication_58"
}
