/*
 * Holds one exam attempt and its questions, and copies it into a Parcel and back. writeToParcel
 * writes six scalar fields and then a length-prefixed list in which each Question writes itself.
 * CREATOR reads the scalars in the same order, then reads the count and rebuilds that many
 * questions through Question.CREATOR. The nested layout means this class relies on Question
 * reading back exactly what it wrote.
 */
package com.dalvedor.module.sdk.net.apis.collegehome

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

data class CourseExamRecord(
    val courseExamRecordID : Int,
    val examName : String,
    val beginTime : String,
    var examTime : Int,
    val examQuestionCount : Int,
    val examTotalGrade : Int,
    val questions : List<Question> ) : Parcelable {
    override fun writeToParcel(parcel : Parcel, flags : Int) = with(parcel){
        writeInt(courseExamRecordID)
        writeString(examName)
        writeString(beginTime)
        writeInt(examTime)
        writeInt(examQuestionCount)
        writeInt(examTotalGrade)
        // The size goes first so the reader knows how many questions follow. For three questions
        // this writes 3 and then three question payloads back to back, with no separators.
        parcel.writeInt(questions.size)
        for (question in questions) {
            // The caller's flags are passed to each question unchanged.
            question.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents() : Int = 0

    companion object {
        @JvmField val CREATOR : Parcelable.Creator<CourseExamRecord> =
            object : Parcelable.Creator<CourseExamRecord> {
                override fun createFromParcel(parcel : Parcel) : CourseExamRecord {
                    return CourseExamRecord(
                        parcel.readInt(),
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readInt(),
                        // the question count precedes the questions themselves
                        parcel.readInt().let { count ->
                            val list = ArrayList<Question>(count)
                            // A count of 0 leaves the list empty. Any Question read that consumes
                            // too many or too few fields shifts every read after it.
                            repeat(count) {
                                list.add(Question.CREATOR.createFromParcel(parcel))
                            }
                            list
                        }
                    )

                }

                override fun newArray(size : Int) : Array<CourseExamRecord?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
