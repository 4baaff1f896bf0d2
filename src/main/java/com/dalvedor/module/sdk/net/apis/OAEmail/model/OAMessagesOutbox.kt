/*
 * Data class wrapping the outgoing item list mapped from the JSON "items" field by Gson, made
 * Parcelable by writing a count followed by each item's own parcel data. CREATOR reads the count
 * first and rebuilds that many items through OAMessageOutItem.CREATOR, so both sides must keep the
 * same count-then-items layout.
 */
package com.dalvedor.module.sdk.net.apis.OAEmail.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OAMessagesOutbox (@SerializedName("items") val sendItems:List<OAMessageOutItem>):Parcelable{
    override fun describeContents(): Int {
        return 0;
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The size prefix lets createFromParcel know how many items to read; an empty list writes
        // only 0.
        dest.writeInt(sendItems.size);

        for (oaMessageItem in sendItems) {
            // Items are written inline without a type marker, so reading relies on the fixed item
            // type.
            oaMessageItem.writeToParcel(dest, flags);
        }
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OAMessagesOutbox?> = object : Parcelable.Creator<OAMessagesOutbox?> {
            override fun createFromParcel(parcel: Parcel): OAMessagesOutbox {
                // Reads the count first, for example 2, and the loop then reads two items in the
                // order they were written.
                val size = parcel.readInt()
                val items = ArrayList<OAMessageOutItem>(size)
                for (i in 0 until size) {
                    items.add(OAMessageOutItem.CREATOR.createFromParcel(parcel))
                }
                return OAMessagesOutbox(items)
            }

            override fun newArray(size: Int): Array<OAMessagesOutbox?> {
                return arrayOfNulls(size)
            }
        }
    }
}
