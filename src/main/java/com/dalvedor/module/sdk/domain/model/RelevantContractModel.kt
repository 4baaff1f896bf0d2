/*
 * Carries one related contract, filled by Gson from the JSON key in each SerializedName, or from
 * the property name where there is none, and passed between Android components as a Parcelable.
 * The parcel stores values by position, not by key, so writeToParcel and createFromParcel must
 * handle the nine fields in the same order and with the same types.
 */
package com.dalvedor.module.sdk.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * 相关合同
 */
data class RelevantContractModel(
    val PKElectronicContract: String,
    @SerializedName("Name") val name: String,
    @SerializedName("SignStatus") val signStatus: Int,
    @SerializedName("UserName") val userName: String,
    @SerializedName("CreateTime") val createTime: String,
    val Url: String,
    @SerializedName("Type") val type: Int,
    @SerializedName("FileUrl") val fileUrl: String,
    val PaperContractID: String
) : Parcelable {
    /**
     * Writes seven strings and two ints; signStatus is third and type is seventh, so
     * createFromParcel must call readInt at exactly those positions.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(PKElectronicContract)
        parcel.writeString(name)
        parcel.writeInt(signStatus)
        parcel.writeString(userName)
        parcel.writeString(createTime)
        parcel.writeString(Url)
        parcel.writeInt(type)
        parcel.writeString(fileUrl)
        parcel.writeString(PaperContractID)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RelevantContractModel> {
        override fun createFromParcel(parcel: Parcel): RelevantContractModel {
            // Rebuilds the object by position, and each string is asserted non-null to match the
            // non-null constructor parameters.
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
