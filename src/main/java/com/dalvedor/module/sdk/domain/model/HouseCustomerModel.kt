package com.dalvedor.module.sdk.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.dalvedor.module.sdk.setting.Session

/**
 * Creator, updater and company default to the Session ids whenever a model is built without them.
 * createFromParcel passes every argument, so an unparcelled copy keeps the sent ids.
 */
data class HouseCustomerModel(
    var PKHouseCustomer: String = "",
    var PKHouse: String = "",
    var HouseType: Int = 0,
    var CustomerName: String = "",
    var Cellphone: String = "",
    var Description: String = "",
    var IsDefault: Int = 0,
    var PKUserCreator: String = Session.getPKUser(),
    var PKUserUpdater: String = Session.getPKUser(),
    var PKCompany: String = Session.getPKCompany()
): Parcelable {

    /**
     * Strings and ints are interleaved. createFromParcel must read them in exactly this order
     * (string, string, int, …), or values land in the wrong fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(PKHouseCustomer)
        parcel.writeString(PKHouse)
        parcel.writeInt(HouseType)
        parcel.writeString(CustomerName)
        parcel.writeString(Cellphone)
        parcel.writeString(Description)
        parcel.writeInt(IsDefault)
        parcel.writeString(PKUserCreator)
        parcel.writeString(PKUserUpdater)
        parcel.writeString(PKCompany)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HouseCustomerModel> {
        override fun createFromParcel(parcel: Parcel): HouseCustomerModel {
            return HouseCustomerModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<HouseCustomerModel?> {
            return arrayOfNulls(size)
        }
    }
}
