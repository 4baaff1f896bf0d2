/*
 * Carries one visitor's user key, nickname and avatar URL as a Parcelable, so it can be written to
 * a Parcel and rebuilt from one field by field.
 */
package com.dalvedor.module.sdk.domain.model

import android.os.Parcel
import android.os.Parcelable

data class HouseDetailVisitorsModel(
    var pkDalvedorUser: String,
    var nickName: String,
    var headUrl: String
): Parcelable {

    /**
     * Writes the fields in the order createFromParcel reads them; changing the order on only one
     * side swaps the values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(pkDalvedorUser)
        parcel.writeString(nickName)
        parcel.writeString(headUrl)

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<HouseDetailVisitorsModel> {
            // Reading a null string here throws through !!.
            override fun createFromParcel(parcel: Parcel): HouseDetailVisitorsModel {
                return HouseDetailVisitorsModel(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<HouseDetailVisitorsModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
