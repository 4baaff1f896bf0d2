/*
 * Holds one poster's category, image paths, sort value, timestamp, selection flag and layout type,
 * and lets it pass through an Android Parcel by writing and reading the fields in one fixed order.
 */
package com.dalvedor.module.sdk.domain.model

import android.os.Parcel
import android.os.Parcelable

data class PosterCenterEntity(
    var posterCategory: Int = 0,
    var imgPath: String = "",
    var templateImgPath: String = "",
    var sortValue: Int = -1,
    var timestamp: Long = -1,
    var check: Boolean = false,
    var layoutType : Int = -1,
) : Parcelable {

    /**
     * The write order here must match the read order in createFromParcel; the Boolean is stored as
     * an int, 1 for true and 0 otherwise.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(posterCategory)
        out.writeString(imgPath)
        out.writeString(templateImgPath)
        out.writeInt(sortValue)
        out.writeLong(timestamp)
        out.writeInt(if (check) 1 else 0)
        out.writeInt(layoutType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PosterCenterEntity> {
            override fun createFromParcel(parcel: Parcel): PosterCenterEntity {
                // Reads the fields in the order they were written; any nonzero int becomes check =
                // true.
                return PosterCenterEntity(
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readLong(),
                    parcel.readInt() != 0,
                    parcel.readInt(),
                )
            }

            override fun newArray(size: Int): Array<PosterCenterEntity?> {
                return arrayOfNulls(size)
            }
        }
    }
}
