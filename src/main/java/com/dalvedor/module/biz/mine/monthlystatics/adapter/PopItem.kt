/*
 * Holds a named, selectable option made of name, pkObject and a selection value, and makes it
 * Parcelable by hand by writing and reading the three fields in the same order.
 */
package com.dalvedor.module.biz.mine.monthlystatics.adapter

import android.os.Parcel
import android.os.Parcelable

data class PopItem(val name: String, val pkObject: String, var isSelected: Int) : Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(pkObject)
        parcel.writeInt(isSelected)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PopItem> {
        override fun createFromParcel(parcel: Parcel): PopItem {
            // The reads must follow the order writeToParcel uses, and the !! throws if a null
            // string is read.
            return PopItem(parcel.readString()!!, parcel.readString()!!, parcel.readInt())
        }

        override fun newArray(size: Int): Array<PopItem?> {
            return arrayOfNulls(size)
        }
    }

}
