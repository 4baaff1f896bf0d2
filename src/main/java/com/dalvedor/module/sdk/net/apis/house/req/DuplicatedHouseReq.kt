/*
 * Carries the house, address and cellphone fields of a duplicated-house request and implements
 * Parcelable by hand, so it can be flattened into and rebuilt from an Android Parcel. Writing and
 * reading must walk the fields in one fixed order.
 */
package com.dalvedor.module.sdk.net.apis.house.req

import android.os.Parcel
import android.os.Parcelable

data class DuplicatedHouseReq(
    val pkHouse: String = "",
    val pkCompany: String = "",
    val houseType: Int = 0,
    val dupType: Int = 0,
    val pkCommunity: String = "",
    val buildingNumber: String = "",
    val unitNumber: String = "",
    val doorNumber: String = "",
    val cellphone: String = ""
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * This write order is the parcel layout: adding, removing or reordering a field here without
     * the same change in createFromParcel shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(pkHouse)
        parcel.writeString(pkCompany)
        parcel.writeInt(houseType)
        parcel.writeInt(dupType)
        parcel.writeString(pkCommunity)
        parcel.writeString(buildingNumber)
        parcel.writeString(unitNumber)
        parcel.writeString(doorNumber)
        parcel.writeString(cellphone)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DuplicatedHouseReq> =
            object : Parcelable.Creator<DuplicatedHouseReq> {

                // The non-null assertions hold because writeToParcel writes only non-null String
                // properties; a parcel holding a null string would throw here.
                override fun createFromParcel(parcel: Parcel) = DuplicatedHouseReq(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )

                override fun newArray(size: Int): Array<DuplicatedHouseReq?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
