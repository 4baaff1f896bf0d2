/*
 * Holds one house entrust record and passes it between Android components through a Parcel.
 * writeToParcel writes the fields in a fixed order, and CREATOR reads them back in that same
 * order, so adding, removing or reordering a field means changing both sides together. The file
 * list goes into the parcel as a count followed by each file's own parcel data. Two derived
 * properties turn the stored date strings into timestamps that cover the whole day.
 */
package com.dalvedor.module.biz.house.delegate

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import kotlinx.parcelize.parcelableCreator

data class HouseEntrust(
    val pkHouse: String = "",
    var businessType: Int = 0,
    var entrustType: Int = 1,
    var entrustNumber: String = "",
    var pkEntrust: String = "",
    var entrustStartDate: String = "",
    var entrustEndDate: String = "",
    var description: String = "",
    var pkCreator: String = "",
    var approveStatus: Int = 0,
    var renewStatus: Int = 0,
    var entrustFiles: List<EntrustFile> = listOf(),
    var houseEntrustRecordID: Int = 0,
    var createTime: String = "",
    var approvalComment: String = "",
    var pkUserApproval: String = "",
    var approvalID: Int = 0
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(pkHouse)
            writeInt(businessType)
            writeInt(entrustType)
            writeString(entrustNumber)
            writeString(pkEntrust)
            writeString(entrustStartDate)
            writeString(entrustEndDate)
            writeString(description)
            writeString(pkCreator)
            writeInt(approveStatus)
            writeInt(renewStatus)
            // The count goes ahead of the files so createFromParcel knows how many EntrustFile
            // entries to read back. An empty list writes only 0.
            writeInt(entrustFiles.size)
            entrustFiles.forEach {
                it.writeToParcel(parcel, flags)
            }
            writeInt(houseEntrustRecordID)
            writeString(createTime)
            writeString(approvalComment)
            writeString(pkUserApproval)
            writeInt(approvalID)
        }
    }


    override fun describeContents(): Int {
        return 0
    }


    /** 结束时间（23:59:59）  */
    val realEntrustEndDate: String
        get() = if (TextUtils.isEmpty(entrustEndDate)) {
            ""
        } else {
            // Keeps the first ten characters as the date and fixes the time at the end of the day,
            // so "yyyy-MM-dd HH:mm:ss" becomes "yyyy-MM-dd 23:59:59". A non-empty value shorter
            // than ten characters throws StringIndexOutOfBoundsException.
            entrustEndDate.substring(0, 10) + " 23:59:59"
        }

    /** 开始时间（00:00:00）  */
    val realEntrustStartDate: String
        get() = if (TextUtils.isEmpty(entrustStartDate)) {
            ""
        } else {
            // Works like realEntrustEndDate but fixes the time at midnight. An empty date gives an
            // empty string instead of throwing.
            entrustStartDate.substring(0, 10) + " 00:00:00"
        }

    companion object { // 注意是@JvmField，不是@JvmStatic
        @JvmField
        val CREATOR = object : Parcelable.Creator<HouseEntrust> {
            // 读取顺序与 writeToParcel 的写入顺序一致
            override fun createFromParcel(parcel: Parcel): HouseEntrust {
                // Each readString()!! throws if the parcel holds a null string at that position.
                // This happens when the parcel was not written by this class's writeToParcel,
                // because that method writes only non-null fields.
                return HouseEntrust(
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt(),
                    mutableListOf<EntrustFile>().apply {
                        // Reads the count written before the files, then builds that many
                        // EntrustFile objects. Each one is read through its own creator, which is
                        // looked up by parcelableCreator.
                        repeat(parcel.readInt()) {
                            add(parcelableCreator<EntrustFile>().createFromParcel(parcel))
                        }
                    },
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt()
                )
            }

            // Android calls this to allocate typed arrays when it unparcels arrays of
            // HouseEntrust.
            override fun newArray(size: Int): Array<HouseEntrust?> {
                return arrayOfNulls(size)
            }
        }
    }
}
