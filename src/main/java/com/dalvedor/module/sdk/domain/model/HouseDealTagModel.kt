/*
 * Describes one deal tag of a house, with its name and two flags. Gson can read it from JSON, and
 * it can be passed as either Parcelable or Serializable. The Parcel form stores the booleans as
 * ints and lets the tag name stay null.
 */
package com.dalvedor.module.sdk.domain.model

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class HouseDealTagModel(
    @SerializedName("PKHouseDealTag") val pkHouseDealTag: String = "",
    @SerializedName("TagName") val tagName: String? = "",
    @SerializedName("PKHouseTag") val pkHouseTag: String = "",
    @SerializedName("IsSpecialTag") var isSpecialTag: Boolean = false,
    @SerializedName("IsSelected") var isSelected: Boolean = false
) : Parcelable, Serializable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(pkHouseDealTag)
        parcel.writeString(tagName)
        parcel.writeString(pkHouseTag)
        // Booleans are written as 1 or 0, and createFromParcel treats any non-zero int as true.
        parcel.writeInt(if (isSpecialTag) 1 else 0)
        parcel.writeInt(if (isSelected) 1 else 0)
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
