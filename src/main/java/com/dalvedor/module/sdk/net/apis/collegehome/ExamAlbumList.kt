/*
 * Describes one exam album entry with its title, abstract, cover, sort value, time window, exam
 * settings, consumed time and whether it was tested, and passes it through a Parcel. writeToParcel
 * and CREATOR.createFromParcel must keep one field order, because Parcel reads are positional.
 */
package com.dalvedor.module.sdk.net.apis.collegehome

import android.os.Parcel
import android.os.Parcelable

data class ExamAlbumList(
        val courseAlbumID: Int,
        val title: String,
        val abstract: String,
        val coverPath:String,
        val sortValue: Int,
        val beginTime: String,
        val endTime: String,
        val examGrade: Int,
        val examTime: Int,
        val examQuestionCount: Int,
        val consumeTime: String,
        val isTested: Boolean
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(courseAlbumID)
        writeString(title)
        writeString(abstract)
        writeString(coverPath)
        writeInt(sortValue)
        writeString(beginTime)
        writeString(endTime)
        writeInt(examGrade)
        writeInt(examTime)
        writeInt(examQuestionCount)
        writeString(consumeTime)
        // isTested is stored as an Int, 1 for true and 0 for false, to match the != 0 check in
        // createFromParcel.
        writeInt((if (isTested) 1 else 0))
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExamAlbumList> = object : Parcelable.Creator<ExamAlbumList> {
            // Arguments follow constructor order. The last read turns any non-zero Int into true,
            // so 1 from writeToParcel gives true and 0 gives false. A null string in any text slot
            // hits !! and throws.
            override fun createFromParcel(source: Parcel): ExamAlbumList = ExamAlbumList(
                source.readInt(),
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readInt(),
                source.readString()!!,
                source.readString()!!,
                source.readInt(),
                source.readInt(),
                source.readInt(),
                source.readString()!!,
                source.readInt() != 0
            )
            override fun newArray(size: Int): Array<ExamAlbumList?> = arrayOfNulls(size)
        }
    }
}
