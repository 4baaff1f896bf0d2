/*
 * Holds a visitor record with three id strings and an app code that defaults to 3, sent as a
 * Parcelable. It is written as three strings and then one int, and read back in that same order.
 */
package com.dalvedor.module.sdk.net.apis.wzVisitors

import android.os.Parcel
import android.os.Parcelable

data class VisitorRecordModel(
    var pkUser: String = "",
    var pkDalvedorUser:String= "",
    var pkCompany:String = "",
    var app: Int = 3,
) : Parcelable {

    /**
     * Gives the same result as calling the primary constructor with three arguments, because both
     * set app to 3.
     */
    constructor(
        pkUser: String,
        pkDalvedorUser: String,
        pkCompany: String,
    ) : this(
        pkUser, pkDalvedorUser, pkCompany, 3
    )
    /**
     * This order must match the reads in createFromParcel, because VisitorRecordResponseModel
     * writes and reads records inline through these two methods.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(pkUser)
        parcel.writeString(pkDalvedorUser)
        parcel.writeString(pkCompany)
        parcel.writeInt(app)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VisitorRecordModel> {
        override fun createFromParcel(parcel: Parcel): VisitorRecordModel {
            return VisitorRecordModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
            )
        }

        override fun newArray(size: Int): Array<VisitorRecordModel?> {
            return arrayOfNulls(size)
        }
    }
}
