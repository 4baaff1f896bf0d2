package com.dalvedor.module.sdk.domain.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Parcel layout for this event: the parcel constructor and writeToParcel must list the same seven
 * values in the same order.
 */
class ContractEventModel() : Parcelable {
    var TypeName: String? = null
    var Creator: String? = null
    var Content: String? = null
    var CreateTime: String? = null
    var HeadFolder: String? = null
    var PKDealContractEvent: String? = null
    var isNewAdd: Int = 0

    /**
     * Reads must follow writeToParcel exactly; isNewAdd comes before PKDealContractEvent here, not
     * in declaration order.
     */
    constructor(parcel: Parcel) : this() {
        TypeName = parcel.readString()
        Creator = parcel.readString()
        Content = parcel.readString()
        CreateTime = parcel.readString()
        HeadFolder = parcel.readString()
        isNewAdd = parcel.readInt()
        PKDealContractEvent = parcel.readString()
    }


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(TypeName)
        parcel.writeString(Creator)
        parcel.writeString(Content)
        parcel.writeString(CreateTime)
        parcel.writeString(HeadFolder)
        parcel.writeInt(isNewAdd)
        parcel.writeString(PKDealContractEvent)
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
