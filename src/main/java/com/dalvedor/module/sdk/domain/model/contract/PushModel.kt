/*
 * Carries push fields and makes them Parcelable by hand. writeToParcel writes the fields in
 * constructor order, and CREATOR.createFromParcel reads them back in that same order. Adding,
 * removing or reordering a field means changing both sides together, or later values are read from
 * the wrong slots.
 */
package com.dalvedor.module.sdk.domain.model.contract

import android.os.Parcel
import android.os.Parcelable

data class PushModel(
    val userType: Int? = -1,
    val code: Int = -1,
    val pkHouse: String? = "",
    val pkUserFriend: String? = null,//对方的pkUserFriend
    val dalvedorLiveID: Int? = null,
    val subCode: Int? = -1,
    val date: String? = "",//操作日期
    val beginDate: String? = "",//开始时间
    val endDate: String? = "",//结束时间
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each nullable Int is written as a flag, 0 for null or 1 followed by the value, so null
        // survives the round trip.
        if (userType == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(userType)
        }
        parcel.writeInt(code)
        parcel.writeString(pkHouse)
        parcel.writeString(pkUserFriend)
        if (dalvedorLiveID == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(dalvedorLiveID)
        }
        if (subCode == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(subCode)
        }
        parcel.writeString(date)
        parcel.writeString(beginDate)
        parcel.writeString(endDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PushModel> {
        override fun createFromParcel(parcel: Parcel): PushModel {
            // Arguments are positional, and each flag read decides whether a second readInt
            // follows; for example, flag 1 then 7 gives userType 7, while flag 0 gives null.
            return PushModel(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PushModel?> {
            return arrayOfNulls(size)
        }
    }
}
