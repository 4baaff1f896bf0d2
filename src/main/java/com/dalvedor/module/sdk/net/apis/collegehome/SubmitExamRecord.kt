/*
 * Moves a submitted exam's result through an Android Parcel as a fixed sequence of ints and
 * strings, written in declaration order.
 */
package com.dalvedor.module.sdk.net.apis.collegehome

import android.os.Parcel
import android.os.Parcelable

data class SubmitExamRecord(val courseExamRecordID: Int, val examName: String, val currentGrade: Int,
                            val finalGrade: Int, val consumeTime: String,
                            val rightAnswerCount: Int, val wrongAnswerCount: Int, val noneAnswerCount: Int) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeInt(courseExamRecordID)
        writeString(examName)
        writeInt(currentGrade)
        writeInt(finalGrade)
        writeString(consumeTime)
        writeInt(rightAnswerCount)
        writeInt(wrongAnswerCount)
        writeInt(noneAnswerCount)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SubmitExamRecord> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            // Kotlin evaluates these arguments left to right, so each read takes the value written
            // at the same position. The `!!` turns readString's nullable result into the non-null
            // String properties; a null there throws.
            SubmitExamRecord(readInt(), readString()!!, readInt(), readInt(), readString()!!, readInt(), readInt(), readInt())
        }

        override fun newArray(size: Int): Array<SubmitExamRecord?> = arrayOfNulls(size)

    }
}
