/*
 * Holds one answer option made of a label, text, an image string and a mutable select flag. It
 * parcels the three strings first and the flag last.
 */
package com.dalvedor.module.sdk.net.apis.collegehome

import android.os.Parcel
import android.os.Parcelable

data class Answer(val label:String,
                  val text:String,
                  val image:String,
                  var select:Boolean):Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(label)
        parcel.writeString(text)
        parcel.writeString(image)
        // Parcel has no boolean write here, so the flag is stored as 1 or 0. The reader treats any
        // nonzero int as true, so both sides must stay in step.
        parcel.writeInt(if (select) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Answer> {
        override fun createFromParcel(parcel: Parcel): Answer {
            return Answer(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Answer?> {
            return arrayOfNulls(size)
        }
    }
}
