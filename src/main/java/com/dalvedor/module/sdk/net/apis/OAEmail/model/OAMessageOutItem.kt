/*
 * Holds one outbox message row as a Parcelable. The parcel constructor and writeToParcel share one
 * field order, so adding or reordering a property means changing both.
 */
package com.dalvedor.module.sdk.net.apis.OAEmail.model

import android.os.Parcel
import android.os.Parcelable

data class OAMessageOutItem
    constructor(
        val oaMessageUserID: Int,
        val toUserNameList: String,
        val messageTitle: String,
        val isHaveAttachments: Boolean,
        val tag: String,
        val tagID: Int,
        val createTime: String
    ) : Parcelable {
    // All four strings are asserted non-null, so a parcel carrying a null string here throws
    // instead of building the item.
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(oaMessageUserID)
        parcel.writeString(toUserNameList)
        parcel.writeString(messageTitle)
        parcel.writeInt(if (isHaveAttachments) 1 else 0)
        parcel.writeString(tag)
        parcel.writeInt(tagID)
        parcel.writeString(createTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    // Android looks up this object by the CREATOR name to rebuild items and typed arrays from
    // parcels.
    companion object CREATOR : Parcelable.Creator<OAMessageOutItem> {
        override fun createFromParcel(parcel: Parcel): OAMessageOutItem {
            return OAMessageOutItem(parcel)
        }

        override fun newArray(size: Int): Array<OAMessageOutItem?> {
            return arrayOfNulls(size)
        }
    }
}
