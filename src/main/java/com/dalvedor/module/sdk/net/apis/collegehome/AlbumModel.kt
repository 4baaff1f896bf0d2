/*
 * Carries one course album's fields and flattens them into an Android Parcel so the object can be
 * passed between components. A Parcel stores no field names, so writeToParcel and
 * CREATOR.createFromParcel must agree on the exact order and type of every field.
 */
package com.dalvedor.module.sdk.net.apis.collegehome

import android.os.Parcel
import android.os.Parcelable

data class AlbumModel(val courseAlbumID:Int,
                         val title:String,
                         val abstract: String,
                         val coverPath:String,
                         val sortValue:Int,
                         val dalvedorUserName: String,
                         val status:Int,
                         val payType:Int,
                         val payAmount:Double,
                         val courseCount:Int,
                         val purchased:Int,
                         val updateTime:String,
                         val userCountTotal:Int
):Parcelable{

    /**
     * Writes the thirteen fields in constructor order, with payAmount as the only double. A new
     * field has to go at the same position here and in createFromParcel, or every later read
     * shifts.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(courseAlbumID)
        parcel.writeString(title)
        parcel.writeString(abstract)
        parcel.writeString(coverPath)
        parcel.writeInt(sortValue)
        parcel.writeString(dalvedorUserName)
        parcel.writeInt(status)
        parcel.writeInt(payType)
        parcel.writeDouble(payAmount)
        parcel.writeInt(courseCount)
        parcel.writeInt(purchased)
        parcel.writeString(updateTime)
        parcel.writeInt(userCountTotal)
    }

    /**
     * Returns 0 because no field holds a file descriptor or other special object.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AlbumModel> {
        override fun createFromParcel(parcel: Parcel): AlbumModel {
            // Reads the fields back in the same order they were written. Each readString is
            // asserted non-null with !!, so a null string in the parcel throws
            // NullPointerException here.
            return AlbumModel(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readDouble(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        /**
         * The framework calls this to build typed arrays, and every slot starts null.
         */
        override fun newArray(size: Int): Array<AlbumModel?> {
            return arrayOfNulls(size)
        }
    }
}
