/*
 * Pairs a topic id with a title, made Parcelable for Android Parcel transfer.
 */
package com.dalvedor.module.sdk.domain.model.video.req

import android.os.Parcel
import android.os.Parcelable

data class Topic(
    val playscript_topic_id: Int,
    val title: String
): Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Writes the id before the title, so createFromParcel must read them in this same order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
       with(out){
                writeInt(playscript_topic_id)
                writeString(title)
       }
    }

    companion object CREATOR : Parcelable.Creator<Topic> {
        override fun createFromParcel(parcel: Parcel): Topic {
            // The non-null assertion throws if the title slot holds null.
            return Topic(parcel.readInt(), parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Topic?> {
            return arrayOfNulls(size)
        }
    }
}
