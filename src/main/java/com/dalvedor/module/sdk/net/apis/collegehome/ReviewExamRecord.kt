/*
 * Moves an exam review record, with its question entries, through an Android Parcel as one flat
 * stream. writeToParcel writes the scalar fields and then the question list, and
 * CREATOR.createFromParcel reads them back in exactly the same order and types. A field added or
 * reordered on one side must change on the other side too, or every later read lands on the wrong
 * value. Each question is written and read inline by ReviewQuestion's own parcel methods on the
 * same parcel.
 */
package com.dalvedor.module.sdk.net.apis.collegehome

import android.os.Parcel
import android.os.Parcelable

data class ReviewExamRecord(val courseExamRecordID: Int, val examName: String, val consumeTime: String, val examQuestionCount: Int,
                            val noneAnswerCount: Int, val examTotalGrade: Int, val userTotalGrade: Int,
                            val departmentName: String, val userName: String, val questions: List<ReviewQuestion>) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeInt(courseExamRecordID)
        writeString(examName)
        writeString(consumeTime)
        writeInt(examQuestionCount)
        writeInt(noneAnswerCount)
        writeInt(examTotalGrade)
        writeInt(userTotalGrade)
        writeString(departmentName)
        writeString(userName)
        writeInt(questions.size)
        // Entries carry no per-entry length, so each writer must produce exactly what
        // ReviewQuestion.CREATOR later consumes, or all following entries shift.
        questions.forEach { it.writeToParcel(out, flags) }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ReviewExamRecord> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            val courseExamRecordID = readInt()
            val examName = readString()!!
            val consumeTime = readString()!!
            val examQuestionCount = readInt()
            val noneAnswerCount = readInt()
            val examTotalGrade = readInt()
            val userTotalGrade = readInt()
            val departmentName = readString()!!
            val userName = readString()!!
            // The question list is written as its size followed by each entry
            val questionCount = readInt()
            // With a written count of 3, the list is sized for 3 and repeat performs three reads,
            // each advancing the parcel by one question's three ints; a count of 0 yields an empty
            // list.
            val questions = ArrayList<ReviewQuestion>(questionCount)
            repeat(questionCount) { questions.add(ReviewQuestion.CREATOR.createFromParcel(parcel)) }
            ReviewExamRecord(courseExamRecordID, examName, consumeTime, examQuestionCount, noneAnswerCount, examTotalGrade, userTotalGrade, departmentName, userName, questions)
        }

        override fun newArray(size: Int): Array<ReviewExamRecord?> = arrayOfNulls(size)

    }
}
