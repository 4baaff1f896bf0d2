/*
 * Holds four counts for a listing and passes them between Android components as a Parcelable. It
 * writes them as four ints and reads them back in the same fixed order.
 */
package com.dalvedor.module.sdk.domain.model

import android.os.Parcel
import android.os.Parcelable

/** 房源分析*/
data class HouseVisitorStatisticsModel(
        val totalVisitCount: Int = 0,//总带看次数
        val totalVisitorCount: Int = 0,//总带看人数
        val totalShareCount: Int = 0,//总分享人数
        val totalCollectCount: Int = 0,//总收藏人数
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HouseVisitorStatisticsModel> = object : Parcelable.Creator<HouseVisitorStatisticsModel> {
            // Fields are read back by position, matching the order in writeToParcel. All four are
            // Int, so swapping the order on only one side would not fail; it would quietly swap
            // the counts.
            override fun createFromParcel(parcel: Parcel): HouseVisitorStatisticsModel {
                return HouseVisitorStatisticsModel(
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<HouseVisitorStatisticsModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(totalVisitCount)
        out.writeInt(totalVisitorCount)
        out.writeInt(totalShareCount)
        out.writeInt(totalCollectCount)
    }
}
