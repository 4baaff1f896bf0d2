/*
 * Describes an entry: doorName, room, hall, toilet and kitchen counts, and area and available
 * values. Gson parses these from the keys N, R, H, T, K, Area and Available. A mutable isSelect
 * flag sits beside them, and all eight values go through a Parcel in one fixed order.
 */
package com.dalvedor.module.sdk.domain.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * isSelect has no SerializedName, so Gson matches it by its own field name, and being var it can
 * be changed after parsing.
 */
data class DoorNumberJson(@SerializedName("N") val doorName: String,
                          @SerializedName("R") val roomCount: Int,
                          @SerializedName("H") val hallCount: Int,
                          @SerializedName("T") val toiletCount: Int,
                          @SerializedName("K") val kitchenCount: Int,
                          @SerializedName("Area") val area: Double,
                          @SerializedName("Available") val available: Double,
                          var isSelect: Boolean): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(doorName)
        parcel.writeInt(roomCount)
        parcel.writeInt(hallCount)
        parcel.writeInt(toiletCount)
        parcel.writeInt(kitchenCount)
        parcel.writeDouble(area)
        parcel.writeDouble(available)
        // The flag goes in as an int, 1 for true and 0 for false, and createFromParcel turns any
        // nonzero value back into true.
        parcel.writeInt(if (isSelect) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DoorNumberJson> {
        override fun createFromParcel(parcel: Parcel): DoorNumberJson {
            return DoorNumberJson(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<DoorNumberJson?> {
            return arrayOfNulls(size)
        }
    }


}
