/*
 * Holds a DemandNumber, two integer values labelled before and after, and a Reason with a fixed
 * default text. It sends them through an Android Parcel in the order string, int, int, string.
 */
package com.dalvedor.module.sdk.domain.model

import android.os.Parcel
import android.os.Parcelable

data class SnatchHouseDemandArgumentModel(
    var DemandNumber: String = "",
    var DemandModifyBefore: Int = 0,
    var DemandModifyAfter: Int = 0,
    var Reason: String = "申请抢盘"
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(DemandNumber)
        parcel.writeInt(DemandModifyBefore)
        parcel.writeInt(DemandModifyAfter)
        parcel.writeString(Reason)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SnatchHouseDemandArgumentModel> {
        override fun createFromParcel(parcel: Parcel): SnatchHouseDemandArgumentModel {
            // Reads the fields in the same order writeToParcel used. Reading them in another order
            // would put values into the wrong fields. A null string in the parcel makes the !!
            // throw.
            return SnatchHouseDemandArgumentModel(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<SnatchHouseDemandArgumentModel?> {
            return arrayOfNulls(size)
        }
    }
}
