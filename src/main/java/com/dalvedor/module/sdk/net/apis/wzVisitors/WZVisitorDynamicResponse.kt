/*
 * Carries a visitor list together with its statistics through an Android Parcel. writeToParcel
 * writes the list size, then each visitor, then the statistics. The Parcel constructor reads them
 * back in that same order, so both sides must change together.
 */
package com.dalvedor.module.sdk.net.apis.wzVisitors

import android.os.Parcel
import android.os.Parcelable
import com.dalvedor.module.sdk.domain.model.HouseDetailVisitorsModel

/**
 * 房主详情路人客户动态访问响应数据
 */
data class WZVisitorDynamicResponse(
    /**
     * 访客动态列表数据
     */
    var visitors: MutableList<HouseDetailVisitorsModel>,

    /**
     * 访客统计数据
     */
    var statistic: WZVisitorStatisticsModel
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.let {
            // The size that was written first tells how many visitor entries follow, and a size of
            // 0 gives an empty list.
            val size = it.readInt()
            val list = ArrayList<HouseDetailVisitorsModel>(size)
            for (i in 0 until size) {
                // Each entry is read by the visitor model's own creator, so this read depends on
                // that model's writeToParcel layout.
                list.add(HouseDetailVisitorsModel.CREATOR.createFromParcel(parcel))
            }
            list
        },
        parcel.let { WZVisitorStatisticsModel.CREATOR.createFromParcel(parcel) }
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(visitors.size)
        visitors.let {
            // Inside the loop, the element named it hides the list named it, and each element
            // writes itself.
            for (it in it) {
                it.writeToParcel(parcel, flags)
            }
        }
        // The statistics go last, which matches where the constructor reads them.
        statistic.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<WZVisitorDynamicResponse> {
        override fun createFromParcel(parcel: Parcel): WZVisitorDynamicResponse {
            return WZVisitorDynamicResponse(parcel)
        }

        override fun newArray(size: Int): Array<WZVisitorDynamicResponse?> {
            return arrayOfNulls(size)
        }
    }
}
