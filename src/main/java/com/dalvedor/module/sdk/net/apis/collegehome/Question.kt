/*
 * Represents one quiz question with its answer options and the user's selection, which can change,
 * and sends it through a Parcel. writeToParcel writes the scalar fields, then the answer count
 * followed by each Answer's own fields, then the selected-answer strings. createFromParcel reads
 * the same sequence back in that order.
 */
package com.dalvedor.module.sdk.net.apis.collegehome

import android.os.Parcel
import android.os.Parcelable

data class Question(
        //题目序号
        val questionNumber:        Int,
        //题目
        val subject:               String,
        //题目配图
        val subjectImage:          String,
        //答案个数
        val answerCount:           Int,
        //题目类型
        val questionType:          Int,
        //答案项列表
        val answers:               List<Answer>,
        //已选答案
        var selectedAnswer:        ArrayList<String> = ArrayList()
) : Parcelable {
        companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Question> = object : Parcelable.Creator<Question> {
                        override fun createFromParcel(parcel: Parcel): Question {
                                val questionNumber = parcel.readInt()
                                val subject = parcel.readString()!!
                                val subjectImage = parcel.readString()!!
                                val answerCount = parcel.readInt()
                                val questionType = parcel.readInt()
                                // The count written before the answers says how many Answer
                                // records follow. For example, a size of 4 makes the loop call
                                // Answer.CREATOR four times before the string list is read.
                                val size = parcel.readInt()
                                val answers = ArrayList<Answer>(size)
                                for (i in 0 until size) {
                                        answers.add(Answer.CREATOR.createFromParcel(parcel))
                                }
                                // Reads the list that writeStringList wrote. The !! requires it to
                                // be non-null, which holds when it came from the non-null
                                // selectedAnswer.
                                val selectedAnswer = parcel.createStringArrayList()!!
                                return Question(questionNumber, subject, subjectImage, answerCount, questionType, answers, selectedAnswer)
                        }

                        override fun newArray(size: Int): Array<Question?> {
                                return arrayOfNulls(size)
                        }
                }
        }

        override fun describeContents(): Int {
                return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeInt(questionNumber)
                out.writeString(subject)
                out.writeString(subjectImage)
                out.writeInt(answerCount)
                out.writeInt(questionType)
                // The count is written first so the reader knows where the answers end and the
                // selection begins.
                out.writeInt(answers.size)
                answers.forEach {
                        it.writeToParcel(out,flags)
                }
                out.writeStringList(selectedAnswer)
        }


}
