/*
 * Describes a course album with its tag, title, cover path, two amounts and course count. The
 * album is made Parcelable by writing its eight properties in declaration order and reading them
 * back in that order in CREATOR.
 */
package com.dalvedor.module.sdk.net.apis.collegehome

import android.os.Parcel
import android.os.Parcelable

/**
 * Every property has a default, so an instance can be built with no arguments. coverPath alone is
 * var and may be changed after construction.
 */
data class AlbumAmountModel(
    val id: Int = 0,
    val display: Int = 0,
    val tag: String = "",
    val title: String = "",
    var coverPath: String = "",
    val amount: Double = 0.0,
    val allCourseAmount: Double = 0.0,
    val courseCount: Int = 0
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(display)
        parcel.writeString(tag)
        parcel.writeString(title)
        parcel.writeString(coverPath)
        parcel.writeDouble(amount)
        parcel.writeDouble(allCourseAmount)
        parcel.writeInt(courseCount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AlbumAmountModel> {
        /**
         * All eight arguments are passed positionally, so the constructor defaults never apply
         * here. A null string in the parcel throws at the !!.
         */
        override fun createFromParcel(parcel: Parcel): AlbumAmountModel {
            return AlbumAmountModel(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<AlbumAmountModel?> {
            return arrayOfNulls(size)
        }
    }
}
