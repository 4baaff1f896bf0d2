package com.dalvedor.module.sdk.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.dalvedor.module.sdk.domain.entity.CompanyBlocksEntity

/**
 * @property Name String
 * @property PKCompanyBlock PrimaryKey String
 * @property PKDistrict PrimaryKey String
 * @property PKCompany PrimaryKey String
 */
data class HouseCompanyBlockModel(
    val Name: String = "",
    val PKCompanyBlock: String = "",
    val PKDistrict: String = "",
    val PKCompany: String = ""
) : Parcelable {

    /**
     * 将[HouseCompanyBlockModel]转换为[CompanyBlocksEntity]
     */
    fun toEntity(): CompanyBlocksEntity {
        // Each call returns a fresh entity; the model itself is never changed.
        val companyBlocksEntity = CompanyBlocksEntity()
        companyBlocksEntity.Name = Name
        companyBlocksEntity.PKCompanyBlock = PKCompanyBlock
        companyBlocksEntity.PKDistrict = PKDistrict
        companyBlocksEntity.PKCompany = PKCompany
        return companyBlocksEntity
    }

    /**
     * createFromParcel reads Name, PKCompanyBlock, PKDistrict, PKCompany in this exact order, so
     * both sides must change together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(Name)
        parcel.writeString(PKCompanyBlock)
        parcel.writeString(PKDistrict)
        parcel.writeString(PKCompany)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HouseCompanyBlockModel> {
        override fun createFromParcel(parcel: Parcel): HouseCompanyBlockModel {
            // Each readString() is asserted non-null; a null string in any slot throws
            // NullPointerException instead of producing an empty field.
            return HouseCompanyBlockModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<HouseCompanyBlockModel?> {
            return arrayOfNulls(size)
        }
    }
}
