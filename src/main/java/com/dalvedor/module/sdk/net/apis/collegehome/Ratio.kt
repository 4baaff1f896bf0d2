/*
 * Wraps a single Int so it can pass through a Parcel as one integer.
 */
package com.dalvedor.module.sdk.net.apis.collegehome

import android.os.Parcel
import android.os.Parcelable

data class Ratio(val ratio:Int):Parcelable {

    companion object CREATOR : Parcelable.Creator<Ratio> {
        /**
         * Reads the one Int that writeToParcel writes, so both sides stay aligned.
         */
        override fun createFromParcel(parcel: Parcel) = Ratio(parcel.readInt())

        override fun newArray(size: Int) = arrayOfNulls<Ratio>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {parcel.writeInt(ratio)}
}
