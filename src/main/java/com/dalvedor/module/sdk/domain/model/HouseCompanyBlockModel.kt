/*
 * Holds a company block record: its name plus the company-block, district and company keys, read
 * from JSON through the Gson key names and defaulting to empty strings in the constructor. The
 * JvmName annotations give Java callers getters named getPKCompanyBlock, getPKDistrict and
 * getPKCompany. toEntity copies the record into a CompanyBlocksEntity, while writeToParcel and
 * createFromParcel carry the four strings through a Parcel in the same fixed order.
 */
package com.dalvedor.module.sdk.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.dalvedor.module.sdk.domain.entity.CompanyBlocksEntity
import com.google.gson.annotations.SerializedName

/**
 * @property Name String
 * @property PKCompanyBlock PrimaryKey String
 * @property PKDistrict PrimaryKey String
 * @property PKCompany PrimaryKey String
 */
data class HouseCompanyBlockModel(
    @SerializedName("Name") val name: String = "",
    @SerializedName("PKCompanyBlock") @get:JvmName("getPKCompanyBlock") val pkCompanyBlock: String = "",
    @SerializedName("PKDistrict") @get:JvmName("getPKDistrict") val pkDistrict: String = "",
    @SerializedName("PKCompany") @get:JvmName("getPKCompany") val pkCompany: String = ""
) : Parcelable {

    /**
     * 将[HouseCompanyBlockModel]转换为[CompanyBlocksEntity]
     */
    fun toEntity(): CompanyBlocksEntity {
        // A new entity is created on each call, so changes to it do not reach this model.
        val companyBlocksEntity = CompanyBlocksEntity()
        companyBlocksEntity.Name = name
        companyBlocksEntity.PKCompanyBlock = pkCompanyBlock
        companyBlocksEntity.PKDistrict = pkDistrict
        companyBlocksEntity.PKCompany = pkCompany
        return companyBlocksEntity
    }

    /**
     * Write order is name, pkCompanyBlock, pkDistrict, pkCompany; reordering here without
     * reordering createFromParcel would swap values between fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(pkCompanyBlock)
        parcel.writeString(pkDistrict)
        parcel.writeString(pkCompany)
    }

    /**
     * Zero means the written data holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HouseCompanyBlockModel> {
        override fun createFromParcel(parcel: Parcel): HouseCompanyBlockModel {
            // Four reads in write order; any null string makes !! throw rather than fall back to
            // the empty default.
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
