/*
 * Holds one contract event that Gson fills from JSON using the SerializedName keys and that
 * Android passes between components as a Parcelable. The parcel constructor and writeToParcel must
 * use the same field order, because a Parcel stores values by position only.
 */
package com.dalvedor.module.sdk.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class ContractEventModel() : Parcelable {
    @SerializedName("TypeName") var typeName: String? = null
    @SerializedName("Creator") var creator: String? = null
    @SerializedName("Content") var content: String? = null
    @SerializedName("CreateTime") var createTime: String? = null
    @SerializedName("HeadFolder") var headFolder: String? = null
    /**
     * The getter and setter are named getPKDealContractEvent and setPKDealContractEvent on the
     * JVM, while the JSON key comes from SerializedName.
     */
    @SerializedName("PKDealContractEvent") @get:JvmName("getPKDealContractEvent") @set:JvmName("setPKDealContractEvent") var pkDealContractEvent: String? = null
    /**
     * This field has no SerializedName, so Gson matches the JSON key isNewAdd exactly, and the
     * value stays 0 when that key is missing.
     */
    var isNewAdd: Int = 0

    constructor(parcel: Parcel) : this() {
        typeName = parcel.readString()
        creator = parcel.readString()
        content = parcel.readString()
        createTime = parcel.readString()
        headFolder = parcel.readString()
        // This is read sixth, between headFolder and pkDealContractEvent, to mirror writeToParcel;
        // moving it on only one side would shift every value read after it.
        isNewAdd = parcel.readInt()
        pkDealContractEvent = parcel.readString()
    }


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(typeName)
        parcel.writeString(creator)
        parcel.writeString(content)
        parcel.writeString(createTime)
        parcel.writeString(headFolder)
        parcel.writeInt(isNewAdd)
        parcel.writeString(pkDealContractEvent)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ContractEventModel> {
        override fun createFromParcel(parcel: Parcel): ContractEventModel {
            return ContractEventModel(parcel)
        }

        override fun newArray(size: Int): Array<ContractEventModel?> {
            return arrayOfNulls(size)
        }
    }

}
