/*
 * A department entry of a ranking, with an amount and two ratios, Parcelable by hand: it writes
 * two strings, then three doubles, and reads them back in that order. Equality is narrowed to
 * pkDepartment alone.
 */
package com.dalvedor.module.sdk.net.apis.businessstatics.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 企业部门--团队--员工排名
 */
data class CompanyDepartmentRankDataModel(
    val pkDepartment: String,
    val departmentName: String,
    val amount: Double,
    val roundRatio: Double,
    val ratio: Double
) : Parcelable {

    /**
     * The write order here must match the constructor arguments in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(pkDepartment)
        parcel.writeString(departmentName)
        parcel.writeDouble(amount)
        parcel.writeDouble(roundRatio)
        parcel.writeDouble(ratio)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CompanyDepartmentRankDataModel> {
        override fun createFromParcel(parcel: Parcel): CompanyDepartmentRankDataModel {
            return CompanyDepartmentRankDataModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<CompanyDepartmentRankDataModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The javaClass check rejects null and other types before the cast.
        if (javaClass != other?.javaClass) return false

        other as CompanyDepartmentRankDataModel

        // Because only the key is compared, a Set or distinct() keeps one entry per department
        // whatever its amount or ratios.
        if (pkDepartment != other.pkDepartment) return false

        return true
    }

    /**
     * This hashes the same single key that equals compares, so hash-based collections stay
     * consistent.
     */
    override fun hashCode(): Int {
        return pkDepartment.hashCode()
    }
}
