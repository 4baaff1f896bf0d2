/*
 * Holds a HouseInfo string, two integer values labelled before and after, and a Reason that
 * defaults to a fixed text. It moves these fields through an Android Parcel, so writeToParcel and
 * CREATOR.createFromParcel must keep the same order.
 */
package com.dalvedor.module.sdk.domain.model

import android.os.Parcel
import android.os.Parcelable

data class SnatchHouseArgumentModel(
    var HouseInfo: String = "",
    var HouseModifyBefore: Int = 0,
    var HouseModifyAfter: Int = 0,
    var Reason: String = "申请抢盘"
) :
    Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(HouseInfo)
        parcel.writeInt(HouseModifyBefore)
        parcel.writeInt(HouseModifyAfter)
        parcel.writeString(Reason)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SnatchHouseArgumentModel> {
        override fun createFromParcel(parcel: Parcel): SnatchHouseArgumentModel {
            // Reads the fields back in the order writeToParcel wrote them. If either string slot
            // in the parcel is null, the !! throws a NullPointerException.
            return SnatchHouseArgumentModel(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<SnatchHouseArgumentModel?> {
            return arrayOfNulls(size)
        }
    }
}
