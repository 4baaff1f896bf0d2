/*
 * Holds one user's ranking entry so Android can pass it between components as a Parcelable.
 * writeToParcel writes four strings and then eight ints, and CREATOR.createFromParcel reads them
 * back in that same order into the constructor, so the two must change together.
 */
package com.dalvedor.module.sdk.net.apis.wzVisitors

import android.os.Parcel
import android.os.Parcelable

/**
 *  用户排名item
 * */
data class RankItem(
    var pkUser: String = "",
    var userName: String = "",
    var headImage: String = "",
    var departmentName: String = "",
    var deleteStatus: Int = 0,
    var rankNum: Int = 0,
    var likedCount: Int = 0,
    var cheerCount: Int = 0,
    var likedStatus: Int = 0,
    var cheerStatus: Int = 0,
    var totalVisitCount: Int = 0,
    var imChatUser: Int = 0,
) : Parcelable {
    /**
     * This order is the parcel layout. Adding or moving a field here without the same change in
     * createFromParcel shifts every later read onto the wrong field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(pkUser)
        parcel.writeString(userName)
        parcel.writeString(headImage)
        parcel.writeString(departmentName)
        parcel.writeInt(deleteStatus)
        parcel.writeInt(rankNum)
        parcel.writeInt(likedCount)
        parcel.writeInt(cheerCount)
        parcel.writeInt(likedStatus)
        parcel.writeInt(cheerStatus)
        parcel.writeInt(totalVisitCount)
        parcel.writeInt(imChatUser)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RankItem> {
        override fun createFromParcel(parcel: Parcel): RankItem {
            // Each readString is forced with !!, so a parcel with a null string throws here.
            // Parcels written by writeToParcel hold only the non-null properties.
            return RankItem(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
            )
        }

        /**
         * Backs parcel array reads, and every slot starts as null.
         */
        override fun newArray(size: Int): Array<RankItem?> {
            return arrayOfNulls(size)
        }
    }
}
