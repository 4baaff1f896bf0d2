/*
 * Account quota and membership data that Gson parses and that passes between components as a
 * Parcelable. Gson accepts each key in camelCase or with a capitalized first letter. writeToParcel
 * and createFromParcel must list all ten fields in the same order: six ints, then four nullable
 * strings.
 */
package com.dalvedor.module.sdk.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class IHAccountInfo(
    @SerializedName(value = "userType", alternate = ["UserType"])
    var userType: Int = 0,
    @SerializedName(value = "vipRank", alternate = ["VIPRank"])
    var vipRank: Int = 0,
    @SerializedName(value = "maxCountView", alternate = ["MaxCountView"])
    var maxCountView: Int = 0,
    @SerializedName(value = "maxCountImport", alternate = ["MaxCountImport"])
    var maxCountImport: Int = 0,
    @SerializedName(value = "todayCountView", alternate = ["TodayCountView"])
    var todayCountView: Int = 0,
    @SerializedName(value = "todayCountImport", alternate = ["TodayCountImport"])
    var todayCountImport: Int = 0,
    @SerializedName(value = "startTime", alternate = ["StartTime"])
    var startTime: String? = null,
    @SerializedName(value = "endTime", alternate = ["EndTime"])
    var endTime: String? = null,
    @SerializedName(value = "createTime", alternate = ["CreateTime"])
    var createTime: String? = null,
    @SerializedName(value = "userName", alternate = ["UserName"])
    var userName: String? = null,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<IHAccountInfo> {
            // Reads the fields by position in writeToParcel's order. readString returns null for a
            // string written as null, so the nullable times and name survive a round trip.
            override fun createFromParcel(parcel: Parcel) = IHAccountInfo(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )

            override fun newArray(size: Int): Array<IHAccountInfo?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(userType)
        out.writeInt(vipRank)
        out.writeInt(maxCountView)
        out.writeInt(maxCountImport)
        out.writeInt(todayCountView)
        out.writeInt(todayCountImport)
        out.writeString(startTime)
        out.writeString(endTime)
        out.writeString(createTime)
        out.writeString(userName)
    }
}
