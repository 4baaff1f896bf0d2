package com.dalvedor.module.sdk.domain.model

import android.os.Parcel
import android.os.Parcelable

data class AddHouseArgumentModel(
    var HouseInfo: String = "",
    var BusinessStateBefore: Int = 0,
    var BusinessStateAfter: Int = 0,
    var PKHouseDeal: String = "",
) : Parcelable {
    /**
     * No file descriptors are written, so no special content flags apply.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Write order must match createFromParcel exactly: string, int, int, string. Reordering either
     * side misreads the parcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(HouseInfo)
        out.writeInt(BusinessStateBefore)
        out.writeInt(BusinessStateAfter)
        out.writeString(PKHouseDeal)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AddHouseArgumentModel> =
            object : Parcelable.Creator<AddHouseArgumentModel> {
                override fun createFromParcel(parcel: Parcel): AddHouseArgumentModel {
                    // The !! holds because the non-null String properties are always written as
                    // non-null strings.
                    var HouseInfo = parcel.readString()!!
                    var BusinessStateBefore = parcel.readInt()
                    var BusinessStateAfter = parcel.readInt()
                    var PKHouseDeal = parcel.readString()!!
                    return AddHouseArgumentModel(
                        HouseInfo,
                        BusinessStateBefore,
                        BusinessStateAfter,
                        PKHouseDeal
                    )
                }

                override fun newArray(size: Int): Array<AddHouseArgumentModel?> {
                    return arrayOfNulls(size)
                }
            }
    }

}
