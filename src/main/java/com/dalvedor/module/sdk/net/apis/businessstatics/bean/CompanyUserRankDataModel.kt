/*
 * Holds one user's ranking entry, including an avatar string, and copies it field by field to and
 * from an Android Parcel.
 */
package com.dalvedor.module.sdk.net.apis.businessstatics.bean

import android.os.Parcel
import android.os.Parcelable

data class CompanyUserRankDataModel(val pkUser: String, val userName: String, val avatar: String, val amount: Double, val roundRatio: Double) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here, three strings and then amount and ratio, must match the read order in
     * createFromParcel, or fields shift.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(pkUser)
        parcel.writeString(userName)
        parcel.writeString(avatar)
        parcel.writeDouble(amount)
        parcel.writeDouble(roundRatio)
    }

    companion object CREATOR : Parcelable.Creator<CompanyUserRankDataModel> {
        override fun createFromParcel(parcel: Parcel): CompanyUserRankDataModel {
            // Any null string read from the parcel throws at the non-null assertion.
            return CompanyUserRankDataModel(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readDouble(), parcel.readDouble())
        }

        override fun newArray(size: Int): Array<CompanyUserRankDataModel?> {
            return arrayOfNulls(size)
        }
    }
}
