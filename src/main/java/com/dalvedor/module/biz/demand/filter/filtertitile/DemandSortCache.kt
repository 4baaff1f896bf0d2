/*
 * Stores the chosen demand sort value in shared preferences, with one key for each of New, Second
 * and Rent, using the application object as context. Reads give 0 when nothing is stored, and
 * other house types are neither read nor written. FilterDemandData.getSortList reads this value to
 * mark the selected sort option.
 */
package com.dalvedor.module.biz.demand.filter.filtertitile

import android.content.Context
import com.dalvedor.module.sdk.app.BaseSdkApplication
import com.dalvedor.module.sdk.domain.model.HouseType
import com.dalvedor.module.sdk.utils.SharedPrefUtils

object DemandSortCache {


    private const val DEMAND_SORT_TYPE_NEW_KEY = "DemandSortTypeNew"

    private const val DEMAND_SORT_TYPE_SECOND_KEY = "DemandSortTypeSecond"

    private const val DEMAND_SORT_TYPE_RENT_KEY = "DemandSortTypeRent"



    /**
     * Returns the stored value, 0 if it was never set, or -1 for any house type other than the
     * three cached ones.
     */
    fun getSortType(houseType: HouseType): Int {
        return when(houseType) {
            HouseType.New -> SharedPrefUtils.getInt(BaseSdkApplication.getApp() as Context, DEMAND_SORT_TYPE_NEW_KEY, 0)
            HouseType.Second -> SharedPrefUtils.getInt(BaseSdkApplication.getApp() as Context, DEMAND_SORT_TYPE_SECOND_KEY, 0)
            HouseType.Rent -> SharedPrefUtils.getInt(BaseSdkApplication.getApp() as Context, DEMAND_SORT_TYPE_RENT_KEY, 0)
            else -> -1
        }

    }

    /**
     * Only the three cached house types are written; for any other type the else branch yields an
     * unused value and nothing is stored.
     */
    fun updateSortType(houseType: HouseType, type: Int){
        when(houseType) {
            HouseType.New -> SharedPrefUtils.putInt(BaseSdkApplication.getApp() as Context, DEMAND_SORT_TYPE_NEW_KEY, type)
            HouseType.Second -> SharedPrefUtils.putInt(BaseSdkApplication.getApp() as Context, DEMAND_SORT_TYPE_SECOND_KEY, type)
            HouseType.Rent -> SharedPrefUtils.putInt(BaseSdkApplication.getApp() as Context, DEMAND_SORT_TYPE_RENT_KEY, type)
            else -> ""
        }
    }

    /**
     * Writes 0 to all three keys rather than removing them, which getSortType reads the same as an
     * unset key.
     */
    fun clear() {
        SharedPrefUtils.putInt(BaseSdkApplication.getApp() as Context, DEMAND_SORT_TYPE_NEW_KEY, 0)
        SharedPrefUtils.putInt(BaseSdkApplication.getApp() as Context, DEMAND_SORT_TYPE_SECOND_KEY, 0)
        SharedPrefUtils.putInt(BaseSdkApplication.getApp() as Context, DEMAND_SORT_TYPE_RENT_KEY, 0)
    }
}
