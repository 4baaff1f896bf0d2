/*
 * Groups the fields of an order request: user and company keys, object type and ID, payment
 * method, description, source and a list of user keys. writeToParcel stores them in a fixed order
 * that createFromParcel mirrors. objectType is a var, so it can change after construction.
 */
package com.dalvedor.module.sdk.net.apis.collegehome

import android.os.Parcel
import android.os.Parcelable

data class CollegeOrderInfo(val pkUser: String,
                            val pkCompany:String,
                            var objectType:Int,
                            val objectID: Int = 0,
                            val paymentMethod: Int,
                            val description:String,
                            val src:Int,
                            val pkUsers:ArrayList<String>
):Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(pkUser)
        parcel.writeString(pkCompany)
        parcel.writeInt(objectType)
        parcel.writeInt(objectID)
        parcel.writeInt(paymentMethod)
        parcel.writeString(description)
        parcel.writeInt(src)
        // The list is written with its own length so createStringArrayList can rebuild it. The !!
        // on that read throws if a null list is found.
        parcel.writeStringList(pkUsers)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CollegeOrderInfo> {
        override fun createFromParcel(parcel: Parcel): CollegeOrderInfo {
            return CollegeOrderInfo(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.createStringArrayList()!!
            )
        }

        override fun newArray(size: Int): Array<CollegeOrderInfo?> {
            return arrayOfNulls(size)
        }
    }
}
