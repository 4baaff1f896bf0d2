/*
 * Holds one customer attached to a house, with JSON names for Gson and a Parcel form for passing
 * between Android components. The creator, updater and company keys default from Session when the
 * object is built, so one built without them takes the current session's values.
 */
package com.dalvedor.module.sdk.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.dalvedor.module.sdk.setting.Session
import com.google.gson.annotations.SerializedName

data class HouseCustomerModel(
    @SerializedName("PKHouseCustomer") var pkHouseCustomer: String = "",
    @SerializedName("PKHouse") var pkHouse: String = "",
    @SerializedName("HouseType") var houseType: Int = 0,
    @SerializedName("CustomerName") var customerName: String = "",
    @SerializedName("Cellphone") var cellphone: String = "",
    @SerializedName("Description") var description: String = "",
    @SerializedName("IsDefault") var isDefault: Int = 0,
    @SerializedName("PKUserCreator") var pkUserCreator: String = Session.getPKUser(),
    @SerializedName("PKUserUpdater") var pkUserUpdater: String = Session.getPKUser(),
    @SerializedName("PKCompany") var pkCompany: String = Session.getPKCompany()
): Parcelable {

    /**
     * The order here, with strings and ints interleaved, must match createFromParcel exactly, or
     * changing a field on one side only shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(pkHouseCustomer)
        parcel.writeString(pkHouse)
        parcel.writeInt(houseType)
        parcel.writeString(customerName)
        parcel.writeString(cellphone)
        parcel.writeString(description)
        parcel.writeInt(isDefault)
        parcel.writeString(pkUserCreator)
        parcel.writeString(pkUserUpdater)
        parcel.writeString(pkCompany)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HouseCustomerModel> {
        override fun createFromParcel(parcel: Parcel): HouseCustomerModel {
            // All ten values are passed explicitly, so the Session defaults are not used when
            // rebuilding and the parcelled keys are kept.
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
            // Returns a sized array of nulls for the framework to fill with rebuilt customers.
            return arrayOfNulls(size)
        }
    }
}
