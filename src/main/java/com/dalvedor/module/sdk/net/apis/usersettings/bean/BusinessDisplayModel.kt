/*
 * A business display entry that travels both as JSON and as an Android Parcel. Only the first
 * three fields carry server names. The rest serialize under their Kotlin names.
 */
package com.dalvedor.module.sdk.net.apis.usersettings.bean

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class BusinessDisplayModel(
        @SerializedName("BusinessName")
        var businessName: String = "",
        @SerializedName("DisplayStatus")
        var displayStatus: Int = 0,
        @SerializedName("SortValue")
        var sortValue: Int = 0,
        var valueCount: Double = 0.0,
        var todayCount: Int = 0,
        var isSeleted: Int = 0
) : Parcelable {
    /**
     * Naming the companion CREATOR exposes the static CREATOR field that Android's Parcelable
     * lookup requires.
     */
    companion object CREATOR : Parcelable.Creator<BusinessDisplayModel> {
        override fun createFromParcel(parcel: Parcel): BusinessDisplayModel {
            // Reads must follow writeToParcel's order: string, int, int, double, int, int. The !!
            // throws if a null string was parceled.
            return BusinessDisplayModel(parcel.readString()!!, parcel.readInt(), parcel.readInt(),
                    parcel.readDouble(), parcel.readInt(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<BusinessDisplayModel?> {
            return arrayOfNulls(size)
        }
    }


    override fun describeContents(): Int {
        return 0
    }

    /**
     * Any field added here must be read back at the same position in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(businessName)
        parcel.writeInt(displayStatus)
        parcel.writeInt(sortValue)
        parcel.writeDouble(valueCount)
        parcel.writeInt(todayCount)
        parcel.writeInt(isSeleted)
    }
}
