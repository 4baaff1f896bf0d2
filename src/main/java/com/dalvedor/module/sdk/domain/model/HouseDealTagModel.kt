package com.dalvedor.module.sdk.domain.model

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class HouseDealTagModel(
    val PKHouseDealTag: String = "",
    val TagName: String? = "",
    val PKHouseTag: String = "",
    var IsSpecialTag: Boolean = false,
    var IsSelected: Boolean = false
) : Parcelable, Serializable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(PKHouseDealTag)
        // TagName is nullable, so it is the only field read back without !!. A null survives the
        // round trip.
        parcel.writeString(TagName)
        parcel.writeString(PKHouseTag)
        // Booleans travel as 1/0 ints, and any nonzero value reads back as true.
        parcel.writeInt(if (IsSpecialTag) 1 else 0)
        parcel.writeInt(if (IsSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HouseDealTagModel> {
        override fun createFromParcel(parcel: Parcel): HouseDealTagModel {
            return HouseDealTagModel(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<HouseDealTagModel?> {
            return arrayOfNulls(size)
        }
    }
}
