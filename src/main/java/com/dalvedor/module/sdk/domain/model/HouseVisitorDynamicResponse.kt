/*
 * Bundles a list of visitor records with their statistics and makes the pair Parcelable by
 * delegating to each nested model's own writeToParcel and CREATOR.
 */
package com.dalvedor.module.sdk.domain.model

import android.os.Parcel
import android.os.Parcelable

/**
 * 带看动态返回数据
 */
data class HouseVisitorDynamicResponse(
    var visitors: List<HouseDetailVisitorsModel>,
    var statistic: HouseVisitorStatisticsModel
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            // The count goes first so that the reader knows how many visitors precede the
            // statistics. For example, three visitors give the layout count, visitor, visitor,
            // visitor, statistics.
            writeInt(visitors.size)
            visitors.forEach { it.writeToParcel(parcel, flags) }
            statistic.writeToParcel(parcel, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HouseVisitorDynamicResponse?> = object : Parcelable.Creator<HouseVisitorDynamicResponse?> {
            override fun createFromParcel(parcel: Parcel): HouseVisitorDynamicResponse {
                return parcel.run {
                    // readInt() is evaluated once to build the range, and each map step then
                    // consumes one visitor. The visitors must be read before statistic, which
                    // mirrors the write order.
                    HouseVisitorDynamicResponse(
                        visitors = (0 until readInt()).map { HouseDetailVisitorsModel.CREATOR.createFromParcel(parcel) },
                        statistic = HouseVisitorStatisticsModel.CREATOR.createFromParcel(parcel),
                    )
                }
            }

            override fun newArray(size: Int): Array<HouseVisitorDynamicResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
