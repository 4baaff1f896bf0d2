/*
 * Carries one group's ranking entry and flattens it to an Android Parcel and back, with the
 * creator reading fields in exactly the order writeToParcel writes them.
 */
package com.dalvedor.module.sdk.net.apis.businessstatics.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 业绩排行数据单元
 */
data class CompanyGroupRankDataModel(val pkGroup: String, val groupName: String, val amount: Double, val roundRatio: Double) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(pkGroup)
        parcel.writeString(groupName)
        parcel.writeDouble(amount)
        parcel.writeDouble(roundRatio)
    }

    companion object CREATOR : Parcelable.Creator<CompanyGroupRankDataModel> {
        override fun createFromParcel(parcel: Parcel): CompanyGroupRankDataModel {
            // Reads two strings and then two doubles, matching the write order; a null string in
            // the parcel throws at the non-null assertion.
            return CompanyGroupRankDataModel(parcel.readString()!!, parcel.readString()!!, parcel.readDouble(), parcel.readDouble())
        }

        override fun newArray(size: Int): Array<CompanyGroupRankDataModel?> {
            return arrayOfNulls(size)
        }
    }
}
