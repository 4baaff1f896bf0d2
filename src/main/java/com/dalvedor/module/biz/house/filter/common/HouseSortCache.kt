/*
 * Saves and restores the chosen sort order for the new, second-hand and rental house lists, each
 * under its own shared-preferences key. Reads return 0 when nothing has been saved. Any other
 * house type reads as 0 and its writes are dropped.
 */
package com.dalvedor.module.biz.house.filter.common

import com.dalvedor.module.sdk.app.BaseSdkApplication
import com.dalvedor.module.sdk.domain.model.HouseType
import com.dalvedor.module.sdk.utils.SharedPrefUtils

object HouseSortCache {

    const val HOUSE_SORT_TYPE_NEW_KEY = "HouseSortTypeNew"
    const val HOUSE_SORT_TYPE_SECOND_KEY = "HouseSortTypeSecond"
    const val HOUSE_SORT_TYPE_RENT_KEY = "HouseSortTypeRent"

    /**
     * Every house type outside the three listed ones returns the default 0 without touching
     * preferences.
     */
    fun getSortType(houseType: HouseType): Int {
        var sortType = 0
        when (houseType) {
            HouseType.New -> sortType = SharedPrefUtils.getInt(
                BaseSdkApplication.getApp(),
                HOUSE_SORT_TYPE_NEW_KEY,
                0
            )
            HouseType.Second -> sortType = SharedPrefUtils.getInt(
                BaseSdkApplication.getApp(),
                HOUSE_SORT_TYPE_SECOND_KEY,
                0
            )
            HouseType.Rent -> sortType = SharedPrefUtils.getInt(
                BaseSdkApplication.getApp(),
                HOUSE_SORT_TYPE_RENT_KEY,
                0
            )
            else -> {}
        }
        return sortType
    }

    /**
     * Calls for unlisted house types do nothing, so a later read for them still returns 0.
     */
    fun updateSortType(houseType: HouseType, type: Int) {
        when (houseType) {
            HouseType.New -> SharedPrefUtils.putInt(
                BaseSdkApplication.getApp(),
                HOUSE_SORT_TYPE_NEW_KEY,
                type
            )
            HouseType.Second -> SharedPrefUtils.putInt(
                BaseSdkApplication.getApp(),
                HOUSE_SORT_TYPE_SECOND_KEY,
                type
            )
            HouseType.Rent -> SharedPrefUtils.putInt(
                BaseSdkApplication.getApp(),
                HOUSE_SORT_TYPE_RENT_KEY,
                type
            )
            else -> {}
        }
    }

    /**
     * Writes 0 under all three keys instead of removing them, which leaves reads looking exactly
     * like the unsaved default.
     */
    fun clear() {
        SharedPrefUtils.putInt(BaseSdkApplication.getApp(), HOUSE_SORT_TYPE_NEW_KEY, 0)
        SharedPrefUtils.putInt(BaseSdkApplication.getApp(), HOUSE_SORT_TYPE_SECOND_KEY, 0)
        SharedPrefUtils.putInt(BaseSdkApplication.getApp(), HOUSE_SORT_TYPE_RENT_KEY, 0)
    }


}
