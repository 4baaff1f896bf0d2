/*
 * Carries one exam result record across Android Parcels. writeToParcel flattens the six fields in
 * declaration order, and CREATOR rebuilds an instance by reading them back in that same order.
 */
package com.dalvedor.module.sdk.net.apis.collegehome

import android.os.Parcel
import android.os.Parcelable

data class GradeInfo(
        //考试记录id
        val courseExamRecordID: Int,
        //课程名称
        val title: String,
        //课程封面
        val coverPath: String,
        //考试时间
        val beginTime: String,
        //成绩
        val examGrade: Int,
        //考试耗时
        val consumeTime: String
):Parcelable{
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GradeInfo> = object : Parcelable.Creator<GradeInfo> {
            override fun createFromParcel(parcel: Parcel): GradeInfo {
                // Reads must follow writeToParcel's order exactly: an int, three strings, an int,
                // then a string. Swapping any two reads would put values into the wrong fields,
                // and reading back a null string makes !! throw.
                return GradeInfo(
                        parcel.readInt(),
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readInt(),
                        parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<GradeInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Returns 0 because the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeInt(courseExamRecordID)
            writeString(title)
            writeString(coverPath)
            writeString(beginTime)
            writeInt(examGrade)
            writeString(consumeTime)
        }
    }
}
