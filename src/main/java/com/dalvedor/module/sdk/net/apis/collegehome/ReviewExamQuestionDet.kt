/*
 * Parcels the review detail of one exam question: three Ints, seven strings, a status Int and its
 * list of answers. writeToParcel and createFromParcel must keep the same field order, because
 * Parcel reads are positional. The answer list is stored as a count followed by each
 * ReviewAnswer's own fields, so this layout nests ReviewAnswer's format inside it.
 */
package com.dalvedor.module.sdk.net.apis.collegehome

import android.os.Parcel
import android.os.Parcelable

data class ReviewExamQuestionDet(
    val courseExamRecordQuestionID:Int,
    val questionNumber:Int,
    val questionType:Int,
    val subject:String,
    val subjectImage:String,
    val rightAnswerLabel:String,
    val userAnswerLabel:String,
    val knowledge:String,
    val analysis:String,
    val analysisImage:String,
    val status:Int,
    val answers:MutableList<ReviewAnswer>):Parcelable
{

    companion object CREATOR : Parcelable.Creator<ReviewExamQuestionDet> {
        /**
         * A null in any of the seven string slots fails at its !! with a NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel) =
            ReviewExamQuestionDet(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                mutableListOf<ReviewAnswer>().apply {
                    // The count precedes the entries. With r of 2, two ReviewAnswer records are
                    // read in turn, and r of 0 yields an empty list.
                    val r=parcel.readInt()
                    for (value in 0 until r) add(ReviewAnswer.CREATOR.createFromParcel(parcel))
                }
            )

        override fun newArray(size: Int) = arrayOfNulls<ReviewExamQuestionDet>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(courseExamRecordQuestionID)
        parcel.writeInt(questionNumber)
        parcel.writeInt(questionType)
        parcel.writeString(subject)
        parcel.writeString(subjectImage)
        parcel.writeString(rightAnswerLabel)
        parcel.writeString(userAnswerLabel)
        parcel.writeString(knowledge)
        parcel.writeString(analysis)
        parcel.writeString(analysisImage)
        parcel.writeInt(status)
        parcel.writeInt(answers.size)
        answers.forEach { it.writeToParcel(parcel,flags) }
    }
}
