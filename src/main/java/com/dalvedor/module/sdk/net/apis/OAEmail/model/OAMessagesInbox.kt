/*
 * Data class wrapping the list mapped from the JSON "items" field by Gson, made Parcelable by
 * writing a count followed by each item's own parcel data. CREATOR reads the count first and then
 * rebuilds that many items through OAMessageItem.CREATOR, so both sides must agree on the
 * count-then-items layout.
 */
package com.dalvedor.module.sdk.net.apis.OAEmail.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OAMessagesInbox (@SerializedName("items")val receiveItems: List<OAMessageItem>):Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The size prefix tells createFromParcel how many items follow; an empty list writes just
        // 0.
        dest.writeInt(receiveItems.size);

        for (oaMessageItem in receiveItems) {
            // Each item's fields are written inline with no class marker, so the reader must know
            // the item type.
            oaMessageItem.writeToParcel(dest, flags);
        }
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OAMessagesInbox?> = object : Parcelable.Creator<OAMessagesInbox?> {
            override fun createFromParcel(parcel: Parcel): OAMessagesInbox {
                // Reads the count written by writeToParcel, such as 3 for a three-item inbox, then
                // reads exactly that many items.
                val size = parcel.readInt()
                val items = ArrayList<OAMessageItem>(size)
                for (i in 0 until size) {
                    items.add(OAMessageItem.CREATOR.createFromParcel(parcel))
                }
                return OAMessagesInbox(items)
            }

            override fun newArray(size: Int): Array<OAMessagesInbox?> {
                return arrayOfNulls(size)
            }
        }
    }
}
