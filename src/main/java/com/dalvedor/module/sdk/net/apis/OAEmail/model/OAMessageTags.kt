/*
 * Data class pairing an int tag ID with a tag string, made Parcelable so it can travel between
 * Android components; writeToParcel writes both fields and CREATOR rebuilds them through the
 * private constructor in that order.
 */
package com.dalvedor.module.sdk.net.apis.OAEmail.model

import android.os.Parcel
import android.os.Parcelable

data class OAMessageTags(val oaMessageTagID:Int,val tag:String):Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the ID before the tag; the private constructor depends on this order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(oaMessageTagID)
        dest.writeString(tag)
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OAMessageTags?> = object : Parcelable.Creator<OAMessageTags?> {
            override fun createFromParcel(parcel: Parcel): OAMessageTags {
                return OAMessageTags(parcel)
            }

            override fun newArray(size: Int): Array<OAMessageTags?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Reads the ID, then the tag; the !! throws if a null string was stored.
     */
    private constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString()!!
    )
}
