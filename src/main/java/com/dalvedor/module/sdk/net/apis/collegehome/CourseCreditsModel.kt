/*
 * Holds one credit record and copies it into a Parcel and back as four ints followed by two
 * strings. The order written in writeToParcel is the order CREATOR reads. Both must be edited
 * together.
 */
package com.dalvedor.module.sdk.net.apis.collegehome

import android.os.Parcel
import android.os.Parcelable

data class CourseCreditsModel(
    val courseCreditRecordID : Int,
    val objectID : Int,
    val creditType : Int,
    val amount : Int,
    val description : String,
    val createTime : String) :
    Parcelable {
    /**
     * with(parcel) makes each write call target the parcel, and the function returns the Unit from
     * the last write.
     */
    override fun writeToParcel(parcel : Parcel, flags : Int) = with(parcel){
        writeInt(courseCreditRecordID)
        writeInt(objectID)
        writeInt(creditType)
        writeInt(amount)
        writeString(description)
        writeString(createTime)
    }

    override fun describeContents() : Int = 0

    companion object {
        @JvmField val CREATOR : Parcelable.Creator<CourseCreditsModel> =
            object : Parcelable.Creator<CourseCreditsModel> {
                override fun createFromParcel(parcel : Parcel) : CourseCreditsModel {
                    // Reads follow the write order. Swapping two reads of the same type would not
                    // fail; it would quietly put, for example, objectID into courseCreditRecordID.
                    return CourseCreditsModel(
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readString()!!,
                        parcel.readString()!!
                    )
                }

                override fun newArray(size : Int) : Array<CourseCreditsModel?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
