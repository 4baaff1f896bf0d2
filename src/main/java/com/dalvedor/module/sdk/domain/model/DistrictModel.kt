package com.dalvedor.module.sdk.domain.model

import android.os.Parcel
import android.os.Parcelable

import com.dalvedor.module.sdk.domain.entity.DistrictsEntity

import java.util.UUID

data class DistrictModel (val District: String,
                          val PKDistrict: String,
                          val PKCity: String = ""): Parcelable {

    /**
     * Both keys must be UUID text, or UUID.fromString throws IllegalArgumentException.
     */
    fun toEntity(): DistrictsEntity{
        val entity = DistrictsEntity()

        entity.District = this.District
        entity.PKDistrict = UUID.fromString(this.PKDistrict)
        entity.PKCity = UUID.fromString(this.PKCity)

        return entity
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(District)
        parcel.writeString(PKDistrict)
        parcel.writeString(PKCity)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DistrictModel> {
        /**
         * Reads must follow writeToParcel's order: District, PKDistrict, PKCity.
         */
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
