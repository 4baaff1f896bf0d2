/*
 * Carries a demand tag's name and key across Android Parcels: writeToParcel writes the name and
 * then the key, and CREATOR reads them back in that same order to rebuild the object.
 */
package com.dalvedor.module.sdk.domain.model

import android.os.Parcel
import android.os.Parcelable

/**
 * 需求标签
 * @property demandTagName String
 * @property pkDemandTag String
 */
data class HouseDemandTagsEntity(
    var demandTagName: String,
    var pkDemandTag: String
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<HouseDemandTagsEntity> {
        override fun createFromParcel(parcel: Parcel): HouseDemandTagsEntity {
            // Reads must keep the write order, name first; each !! throws NullPointerException if
            // the parcel holds a null string at that position.
            return HouseDemandTagsEntity(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<HouseDemandTagsEntity?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(demandTagName)
        parcel.writeString(pkDemandTag)
    }

    override fun describeContents(): Int {
        return 0
    }
}
