/*
 * Moves a user profile summary through an Android Parcel, writing its strings, ints and one Double
 * in declaration order.
 */
package com.dalvedor.module.sdk.net.apis.collegehome

import android.os.Parcel
import android.os.Parcelable

data class UserInfoModel(val userName: String, val photoPath: String, val buyCourseCount:Int, val learnedCouresCount: Int,
                         val learnedSecond: Double,
                         val creditAmount: Int, val creditGrade: String) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(userName)
        writeString(photoPath)
        writeInt(buyCourseCount)
        writeInt(learnedCouresCount)
        // learnedSecond is the only Double, so the reader must call readDouble at this same
        // position; any other read type would misalign every field after it.
        writeDouble(learnedSecond)
        writeInt(creditAmount)
        writeString(creditGrade)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<UserInfoModel> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            // Arguments are read left to right, matching the write order above.
            UserInfoModel(readString()!!, readString()!!, readInt(), readInt(), readDouble(), readInt(), readString()!!)
        }

        override fun newArray(size: Int): Array<UserInfoModel?> = arrayOfNulls(size)

    }
}
