/*
 * Parcels one answer option as label, selection flag, text and image. createFromParcel reads them
 * back in the order writeToParcel writes them.
 */
package com.dalvedor.module.sdk.net.apis.collegehome

import android.os.Parcel
import android.os.Parcelable

data class ReviewAnswer(val label:String,val isUserSelect:Int,val text:String,val image:String):Parcelable {

    companion object CREATOR : Parcelable.Creator<ReviewAnswer> {
        override fun createFromParcel(parcel: Parcel) =
            ReviewAnswer(parcel.readString()!!,parcel.readInt(),parcel.readString()!!,parcel.readString()!!)

        override fun newArray(size: Int) = arrayOfNulls<ReviewAnswer>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(label)
        parcel.writeInt(isUserSelect)
        parcel.writeString(text)
        parcel.writeString(image)
    }
}
