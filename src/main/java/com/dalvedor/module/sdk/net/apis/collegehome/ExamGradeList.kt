/*
 * Carries an exam result summary (record counts, total rank and total grade) together with the
 * valid and invalid GradeInfo lists through a Parcel. Each list is flattened as a length prefix
 * followed by entries that GradeInfo writes itself. createFromParcel reads the five Ints first,
 * then each length and that many GradeInfo entries, in the same order.
 */
package com.dalvedor.module.sdk.net.apis.collegehome

import android.os.Parcel
import android.os.Parcelable

data class ExamGradeList(
        val validRecordCount: Int,//有效考试记录
        val invalidRecordCount: Int,//无效考试记录
        val totalRecordCount: Int,//全部考试记录
        val rankNumTotal: Int,//总排名
        val totalGrade: Int,//全部成绩
        val validRecord: List<GradeInfo>,//有效记录
        val invalidRecord: List<GradeInfo>//无效记录
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(validRecordCount)
            writeInt(invalidRecordCount)
            writeInt(totalRecordCount)
            writeInt(rankNumTotal)
            writeInt(totalGrade)

            // The size goes before the entries so the reader knows how many to pull. For example,
            // two valid records write 2 and then both entries before the invalid list starts.
            validRecord.apply {
                writeInt(size)
                forEach { it.writeToParcel(dest, flags) }
            }
            invalidRecord.apply {
                writeInt(size)
                forEach { it.writeToParcel(dest, flags) }
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExamGradeList> = object : Parcelable.Creator<ExamGradeList> {
            override fun createFromParcel(source: Parcel): ExamGradeList {
                val data = ExamGradeList(
                        source.readInt(),
                        source.readInt(),
                        source.readInt(),
                        source.readInt(),
                        source.readInt(),
                        mutableListOf<GradeInfo>().apply {
                            val count = source.readInt()
                            // 1..count is empty when count is 0, so a list written with size 0
                            // reads back empty without consuming more data.
                            for (i in 1..count) {
                                // This stays aligned only if GradeInfo.CREATOR reads exactly what
                                // GradeInfo.writeToParcel wrote.
                                add(GradeInfo.CREATOR.createFromParcel(source))
                            }
                        },
                        mutableListOf<GradeInfo>().apply {
                            val count = source.readInt()
                            for (i in 1..count) {
                                add(GradeInfo.CREATOR.createFromParcel(source))
                            }
                        }
                )
                return data
            }

            override fun newArray(size: Int): Array<ExamGradeList?> = arrayOfNulls(size)
        }
    }
}
