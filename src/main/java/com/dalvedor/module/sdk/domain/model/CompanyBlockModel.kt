/*
 * Carries one company block's name and keys, converts it to a CompanyBlocksEntity for the entity
 * layer, and passes through an Android Parcel, where the write and read order must match field by
 * field.
 */
package com.dalvedor.module.sdk.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.dalvedor.module.sdk.domain.entity.CompanyBlocksEntity

data class CompanyBlockModel(
    val name: String = "",
    val pkCompanyBlock: String = "",
    val pkDistrict: String = "",
    val pkCompany: String = ""
): Parcelable {

    fun toEntity(): CompanyBlocksEntity {
        val entity = CompanyBlocksEntity()
        entity.Name = name
        entity.PKCompanyBlock = pkCompanyBlock
        entity.PKDistrict = pkDistrict
        entity.PKCompany = pkCompany
        return entity
    }

    /**
     * Parcel strings are positional, so this order must match the read order in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(pkCompanyBlock)
        parcel.writeString(pkDistrict)
        parcel.writeString(pkCompany)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CompanyBlockModel> {
        override fun createFromParcel(parcel: Parcel): CompanyBlockModel {
            // Reads the fields back in declaration order; the !! turns a null string into a
            // NullPointerException.
            return CompanyBlockModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<CompanyBlockModel?> {
            return arrayOfNulls(size)
        }
    }
}
