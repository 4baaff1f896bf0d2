/*
 * Bundles house-listing display settings as a Parcelable: a default list image URL and six integer
 * show-status flags. writeToParcel writes the string first and then the six ints.
 * CREATOR.createFromParcel reads them back in the same order, which matches the constructor's
 * parameter order.
 */
package com.dalvedor.soft.android.alliance

import android.os.Parcel
import android.os.Parcelable

/**
 *功能说明：房源相关信息
 */
data class House(
    var houseListDefaultImageUrl: String = "",
    var houseImageShowStatus: Int = 0,
    var houseVideoShowStatus: Int = 0,
    var houseVRShowStatus: Int = 0,
    var houseDecorationShowStatus: Int = 0,
    var houseFloorShowStatus: Int = 0,
    var houseTagShowStatus: Int = 0
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * These writes must stay in step with createFromParcel, because parcels carry no field names.
     * Swapping two writeInt calls would silently swap two flags.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(houseListDefaultImageUrl)
            writeInt(houseImageShowStatus)
            writeInt(houseVideoShowStatus)
            writeInt(houseVRShowStatus)
            writeInt(houseDecorationShowStatus)
            writeInt(houseFloorShowStatus)
            writeInt(houseTagShowStatus)
        }
    }

    companion object CREATOR : Parcelable.Creator<House> {
        override fun createFromParcel(parcel: Parcel): House {
            return House(
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<House?> {
            return arrayOfNulls(size)
        }
    }
}
