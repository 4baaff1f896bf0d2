/*
 * Holds a source name, a source id and an integer sourceSelected value. They are parceled in the
 * order string, string, int.
 */
package com.dalvedor.module.sdk.domain.model

import android.os.Parcel
import android.os.Parcelable

data class SourceStatusBean(
        var sourceName: String = "",
        var sourceId: String = "",
        var sourceSelected: Int = 0

) : Parcelable {

    /**
     * The write order here must match createFromParcel below; otherwise the name and id swap
     * places or the values are misread.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sourceName)
        parcel.writeString(sourceId)
        parcel.writeInt(sourceSelected)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SourceStatusBean> {
        override fun createFromParcel(parcel: Parcel): SourceStatusBean {
            // Both strings are asserted non-null with !!, so a parcel that holds null in either
            // slot throws.
            return SourceStatusBean(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<SourceStatusBean?> {
            return arrayOfNulls(size)
        }
    }
}
