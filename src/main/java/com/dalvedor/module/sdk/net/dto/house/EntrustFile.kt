/*
 * Carries one file record linked to a house entrust record so Android can pass it through a
 * Parcel. writeToParcel writes the six fields in declaration order, and CREATOR reads them back in
 * that same order into the constructor, so the two must change together.
 */
package com.dalvedor.module.sdk.net.dto.house

import android.os.Parcel
import android.os.Parcelable

data class EntrustFile(
    var fileUrl: String = "",
    var fileType: Int = 1,
    var fileSize: Long = 0,
    var fileCategory: Int = 0,
    var houseEntrustFileID: Int = 0,
    var houseEntrustRecordID: Int = 0,

    ) : Parcelable {

    /**
     * If this write order drifts from the reads in createFromParcel, the values shift silently
     * into the wrong fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(fileUrl)
        parcel.writeInt(fileType)
        parcel.writeLong(fileSize)
        parcel.writeInt(fileCategory)
        parcel.writeInt(houseEntrustFileID)
        parcel.writeInt(houseEntrustRecordID)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<EntrustFile> {
            override fun createFromParcel(parcel: Parcel): EntrustFile {
                return EntrustFile(
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readLong(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                )
            }

            override fun newArray(size: Int): Array<EntrustFile?> {
                return arrayOfNulls(size)
            }
        }
    }
}
