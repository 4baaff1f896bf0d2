/*
 * Holds one district that Gson parses from the keys District, PKDistrict and PKCity. It converts
 * the district to a DistrictsEntity with UUID keys and writes it to a Parcel as three strings, so
 * it can be passed between Android components.
 */
package com.dalvedor.module.sdk.domain.model

import android.os.Parcel
import android.os.Parcelable

import com.dalvedor.module.sdk.domain.entity.DistrictsEntity

import java.util.UUID
import com.google.gson.annotations.SerializedName

data class DistrictModel (@SerializedName("District") val district: String,
                          @SerializedName("PKDistrict") @get:JvmName("getPKDistrict") val pkDistrict: String,
                          @SerializedName("PKCity") @get:JvmName("getPKCity") val pkCity: String = ""): Parcelable {

    fun toEntity(): DistrictsEntity{
        val entity = DistrictsEntity()

        entity.District = this.district
        // UUID.fromString throws IllegalArgumentException on text not in UUID form, which includes
        // the empty default of pkCity.
        entity.PKDistrict = UUID.fromString(this.pkDistrict)
        entity.PKCity = UUID.fromString(this.pkCity)

        return entity
    }

    /**
     * Write order must match the read order in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(district)
        parcel.writeString(pkDistrict)
        parcel.writeString(pkCity)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DistrictModel> {
        override fun createFromParcel(parcel: Parcel): DistrictModel {
            return DistrictModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<DistrictModel?> {
            return arrayOfNulls(size)
        }
    }


}
