/*
 * Holds one ranking entry, whose like count and liked flag can change. Its seven fields are
 * parcelled in declaration order, and CREATOR reads them back in that same order.
 */
package com.dalvedor.module.sdk.net.apis.collegehome

import android.os.Parcel
import android.os.Parcelable

data class PersonalInfo(
        //当前名次
        val rankNumTotal: Int,
        //姓名
        val userName: String,
        //id
        val pkUser: String,
        //总分
        val totalGrade: Int,
        //是否是个人
        val isPersonal: Int,
        //点赞次数
        var thumbsCount: Int,
        //是否已经点赞
        var haveThumbUp: Boolean
): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PersonalInfo> = object : Parcelable.Creator<PersonalInfo> {
            override fun createFromParcel(parcel: Parcel): PersonalInfo {
                // Reads the ints and strings in writeToParcel's order. The last int becomes
                // haveThumbUp, and any nonzero value reads as true.
                return PersonalInfo(
                        parcel.readInt(),
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readInt()!=0 //注意写入int,读取为Boolean
                )
            }

            override fun newArray(size: Int): Array<PersonalInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeInt(rankNumTotal)
            writeString(userName)
            writeString(pkUser)
            writeInt(totalGrade)
            writeInt(isPersonal)
            writeInt(thumbsCount)
            // The Boolean is stored as 1 for true and 0 for false, so a liked entry is written as
            // 1 and comes back as true.
            writeInt(if (haveThumbUp) 1 else 0)//注意写入int,读取为Boolean
        }
    }
}
