/*
 * Data class holding an int user ID and two strings that can be sent through an Android Parcel;
 * writeToParcel writes the fields in a fixed order, and CREATOR rebuilds the object through the
 * private constructor, which must read them back in that same order.
 */
package com.dalvedor.module.sdk.net.apis.OAEmail.model

import android.os.Parcel
import android.os.Parcelable

data class OAMessagePostParamModel (val oAMessageUserID: Int, val pKUser: String, val TagName: String): Parcelable{

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the int, then pKUser, then TagName; reordering these without changing the private
     * constructor would mix up the fields when read back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(oAMessageUserID)
        dest.writeString(pKUser)
        dest.writeString(TagName)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OAMessagePostParamModel?> = object : Parcelable.Creator<OAMessagePostParamModel?> {
            override fun createFromParcel(parcel: Parcel): OAMessagePostParamModel {
                return OAMessagePostParamModel(parcel)
            }

            override fun newArray(size: Int): Array<OAMessagePostParamModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Reads the int and then the two strings, matching the write order; the !! throws if the
     * parcel holds a null string.
     */
    private constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!
    )
}
