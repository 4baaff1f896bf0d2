/*
 * Carries the parameters for fetching one house's visitor list and flattens them into a Parcel so
 * they can pass between Android components. writeToParcel and CREATOR.createFromParcel must agree
 * on field order: two strings, then one int.
 */
package com.dalvedor.module.sdk.domain.model.house

import android.os.Parcel
import android.os.Parcelable

/**
 *
 *
 * HouseVisitorRequestModel
 * 获取对应房源 具体的 访客列表 请求参数
 *
 */
data class HouseVisitorRequestModel(
    var pkHouse: String,
    var pKCompany: String,
    var houseType: Int
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(pkHouse)
        parcel.writeString(pKCompany)
        parcel.writeInt(houseType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HouseVisitorRequestModel> {
        override fun createFromParcel(parcel: Parcel): HouseVisitorRequestModel {
            // Reads fields in the order they were written. The !! throws if a string slot holds
            // null.
            return HouseVisitorRequestModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<HouseVisitorRequestModel?> {
            return arrayOfNulls(size)
        }
    }
}
