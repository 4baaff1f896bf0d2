/*
 * Holds one inbox message row and makes it Parcelable so it can travel in a Bundle or Intent. The
 * parcel constructor and writeToParcel must keep the same field order, or every field after a
 * mismatch is read wrongly.
 */
package com.dalvedor.module.sdk.net.apis.OAEmail.model

import android.os.Parcel
import android.os.Parcelable

data class OAMessageItem(
    val createTime: String,
    val fromPKUser: String?,
    val fromUserName: String,
    val isCc: Boolean,
    val isHaveAttachments: Boolean,
    val messageTitle: String,
    val oaMessageUserID: Int,
    var status: Int,
    val tag: String,
    val tagID: Int
) : Parcelable {
    /**
     * Reads fields in the order writeToParcel writes them. Only fromPKUser may be null; the other
     * strings throw through the !! assertions if the parcel holds null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt()
    )

    /**
     * Booleans are stored as ints, 1 for true and 0 for false, and the reader turns them back with
     * != 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(createTime)
        parcel.writeString(fromPKUser)
        parcel.writeString(fromUserName)
        parcel.writeInt(if (isCc) 1 else 0)
        parcel.writeInt(if (isHaveAttachments) 1 else 0)
        parcel.writeString(messageTitle)
        parcel.writeInt(oaMessageUserID)
        parcel.writeInt(status)
        parcel.writeString(tag)
        parcel.writeInt(tagID)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OAMessageItem> {
        override fun createFromParcel(parcel: Parcel): OAMessageItem {
            return OAMessageItem(parcel)
        }

        override fun newArray(size: Int): Array<OAMessageItem?> {
            return arrayOfNulls(size)
        }
    }
}
