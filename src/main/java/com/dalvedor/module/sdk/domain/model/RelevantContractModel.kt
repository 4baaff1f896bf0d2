package com.dalvedor.module.sdk.domain.model

import android.os.Parcel
import android.os.Parcelable

/**
 * 相关合同
 */
data class RelevantContractModel(
    val PKElectronicContract: String,
    val Name: String,
    val SignStatus: Int,
    val UserName: String,
    val CreateTime: String,
    val Url: String,
    val Type: Int,
    val FileUrl: String,
    val PaperContractID: String
) : Parcelable {
    /**
     * This field order is the parcel format. createFromParcel reads in this exact order, so fields
     * must be added, removed or reordered in both places together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(PKElectronicContract)
        parcel.writeString(Name)
        parcel.writeInt(SignStatus)
        parcel.writeString(UserName)
        parcel.writeString(CreateTime)
        parcel.writeString(Url)
        parcel.writeInt(Type)
        parcel.writeString(FileUrl)
        parcel.writeString(PaperContractID)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RelevantContractModel> {
        override fun createFromParcel(parcel: Parcel): RelevantContractModel {
            // Every property is a non-null String or Int, so each readString() gets a value
            // written above and the !! does not throw.
            return RelevantContractModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<RelevantContractModel?> {
            return arrayOfNulls(size)
        }
    }

}
