/*
 * Stores one question entry of an exam review as three ints and copies them to and from a Parcel.
 * createFromParcel relies on Kotlin evaluating constructor arguments left to right, so the reads
 * match the write order.
 */
package com.dalvedor.module.sdk.net.apis.collegehome

import android.os.Parcel
import android.os.Parcelable

data class ReviewQuestion(val courseExamRecordQuestionID: Int, val questionNumber: Int, val status: Int) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeInt(courseExamRecordQuestionID)
        writeInt(questionNumber)
        writeInt(status)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ReviewQuestion> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            ReviewQuestion(readInt(), readInt(), readInt())
        }

        override fun newArray(size: Int): Array<ReviewQuestion?> = arrayOfNulls(size)

    }
}
