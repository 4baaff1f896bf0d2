/*
 * Holds three string keys that link a house to a company community. It moves them between Android
 * components through a Parcel by writing and reading the strings in one fixed order.
 */
package com.dalvedor.module.sdk.domain.model

import android.os.Parcel
import android.os.Parcelable

data class HouseCompanyCommunityModel(
    val PKCompanyCommunity: String,
    var PKHouse: String,
    val PKHouseCompanyCommunity: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(PKCompanyCommunity)
        parcel.writeString(PKHouse)
        parcel.writeString(PKHouseCompanyCommunity)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HouseCompanyCommunityModel> {
        override fun createFromParcel(parcel: Parcel): HouseCompanyCommunityModel {
            // Reads the strings back in the same order writeToParcel wrote them, and the !! throws
            // if any string comes back null.
            return HouseCompanyCommunityModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<HouseCompanyCommunityModel?> {
            return arrayOfNulls(size)
        }
    }
}
