/*
 * Holds one course found by a keyword search and copies it into an Android Parcel and back.
 * writeToParcel writes one int and then five strings, and CREATOR reads them back in that same
 * order. The write side and the read side must therefore change together.
 */
package com.dalvedor.module.sdk.net.apis.collegehome

import android.os.Parcel
import android.os.Parcelable

data class CourseByKeywordModel(
    val courseID : Int,
    val title : String,
    val coverPath : String,
    val createTime : String,
    var keyword : String,
    var unlockTime:String = "") : Parcelable {

    override fun writeToParcel(parcel : Parcel, flags : Int) {
        parcel.writeInt(courseID)
        parcel.writeString(title)
        parcel.writeString(coverPath)
        parcel.writeString(createTime)
        parcel.writeString(keyword)
        // unlockTime is written even when it keeps its empty default, so a reader always finds six
        // fields.
        parcel.writeString(unlockTime)
    }

    override fun describeContents() : Int = 0

    companion object {
        @JvmField val CREATOR : Parcelable.Creator<CourseByKeywordModel> =
            object : Parcelable.Creator<CourseByKeywordModel> {
                override fun createFromParcel(parcel : Parcel) : CourseByKeywordModel {
                    // Each !! throws if the parcel gives back a null string at that position.
                    return CourseByKeywordModel(parcel.readInt(), parcel.readString()!!,
                        parcel.readString()!!, parcel.readString()!!,
                        parcel.readString()!!, parcel.readString()!!)
                }

                override fun newArray(size : Int) : Array<CourseByKeywordModel?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
