/*
 * Lets a watched-course history entry (course ID, title, cover path, watched seconds and play
 * status) travel between Android components as a Parcel, using the hand-written writeToParcel and
 * the CREATOR companion.
 */
package com.dalvedor.module.sdk.net.apis.collegehome

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class WatchedHistoryModel(val courseID: Int, val title: String, val coverPath: String, val watchSecond: Int, val playStatus: Int) : Parcelable {
    override fun describeContents() = 0
    /**
     * Fields are written in declaration order; createFromParcel must read int, string, string,
     * int, int in exactly this order, or values shift into the wrong properties.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(courseID)
        parcel.writeString(title)
        parcel.writeString(coverPath)
        parcel.writeInt(watchSecond)
        parcel.writeInt(playStatus)
    }

    companion object CREATOR : Parcelable.Creator<WatchedHistoryModel> {
        override fun createFromParcel(parcel: Parcel): WatchedHistoryModel {
            return WatchedHistoryModel(parcel.readInt(), parcel.readString()!!, parcel.readString()!!, parcel.readInt(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<WatchedHistoryModel?> {
            return arrayOfNulls(size)
        }

    }
}
