/*
 * Holds the filter values of a ranking request and lets Android copy it through a Parcel.
 * writeToParcel writes the seven properties in declaration order, and CREATOR rebuilds an instance
 * by reading them back in that same order.
 */
package com.dalvedor.module.sdk.net.apis.businessstatics.bean

import android.os.Parcel
import android.os.Parcelable

data class RankDataBody(
    val pkCompany: String,
    val pkCompanyDepartment: String,
    val durationType: Int,
    val scopeType: Int,
    val pkBusiness: String,
    val businessType: Int,
    val userScope: Int
) : Parcelable {
    /**
     * A Parcel carries no field names, so any reordering or type change here must be mirrored in
     * createFromParcel, or values shift into the wrong properties.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(pkCompany)
        parcel.writeString(pkCompanyDepartment)
        parcel.writeInt(durationType)
        parcel.writeInt(scopeType)
        parcel.writeString(pkBusiness)
        parcel.writeInt(businessType)
        parcel.writeInt(userScope)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RankDataBody> {
        /**
         * Each readString uses !! to match the non-null properties, so a null string in the parcel
         * throws instead of building an instance.
         */
        override fun createFromParcel(parcel: Parcel): RankDataBody {
            return RankDataBody(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<RankDataBody?> {
            return arrayOfNulls(size)
        }
    }
}
