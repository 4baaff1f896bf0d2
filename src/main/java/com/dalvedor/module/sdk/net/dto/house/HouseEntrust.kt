/*
 * Holds one house entrust record, with its approval and renewal details, and carries it between
 * Android components through a hand-written Parcel layout. writeToParcel and
 * CREATOR.createFromParcel must visit the fields in the same order and with the same read and
 * write types, or every later field is misread. The file list goes into the parcel as a count
 * followed by each EntrustFile's own parcel data, which is read back through EntrustFile.CREATOR.
 * Two helpers turn the stored start and end date strings into timestamps bounded to whole days.
 */
package com.dalvedor.module.sdk.net.dto.house

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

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
    /**
     * Returning 0 declares no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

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
            // The count is written first so the reader knows how many EntrustFile entries follow;
            // an empty list writes only 0.
            writeInt(entrustFiles.size)
            if (entrustFiles.isNotEmpty()) {
                entrustFiles.forEach { it ->
                    it.writeToParcel(parcel, flags)
                }
            }
            writeInt(houseEntrustRecordID)
            writeString(createTime)
            writeString(approvalComment)
            writeString(pkUserApproval)
            writeInt(approvalID)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<HouseEntrust> {
            override fun createFromParcel(source: Parcel): HouseEntrust {
                val pkHouse = source.readString()
                val businessType = source.readInt()
                val entrustType = source.readInt()
                val entrustNumber = source.readString()
                val pkEntrust = source.readString()
                val entrustStartDate = source.readString()
                val entrustEndDate = source.readString()
                val description = source.readString()
                val pkCreator = source.readString()
                val approveStatus = source.readInt()
                val renewStatus = source.readInt()
                // This count sizes the list, and a 0 count leaves it empty so reading moves
                // straight on to houseEntrustRecordID.
                val size = source.readInt()
                val entrustFiles = ArrayList<EntrustFile>(size)
                for (i in 0 until size) {
                    entrustFiles.add(EntrustFile.CREATOR.createFromParcel(source))
                }
                val houseEntrustRecordID = source.readInt()
                val createTime = source.readString()
                val approvalComment = source.readString()
                val pkUserApproval = source.readString()
                val approvalID = source.readInt()
                // readString returns String?, so each !! throws if the parcel holds null where the
                // constructor needs a non-null String.
                return HouseEntrust(
                    pkHouse!!, businessType, entrustType, entrustNumber!!, pkEntrust!!,
                    entrustStartDate!!, entrustEndDate!!, description!!, pkCreator!!, approveStatus, renewStatus,
                    entrustFiles, houseEntrustRecordID, createTime!!, approvalComment!!, pkUserApproval!!, approvalID
                )
            }

            override fun newArray(size: Int): Array<HouseEntrust?> {
                return arrayOfNulls(size)
            }
        }
    }


    /**
     * Keeps the first 10 characters and appends midnight; an empty value gives an empty string,
     * while a non-empty value shorter than 10 characters makes substring throw.
     */
    fun getRealEntrustStartDate(): String {
        return if (TextUtils.isEmpty(entrustStartDate)) {
            ""
        }else{
            "${entrustStartDate.substring(0, 10)} 00:00:00"
        }
    }

    /**
     * Uses the same 10-character cut as the start date but appends 23:59:59, so the start and end
     * values together span whole days inclusively.
     */
    fun getRealEntrustEndDate(): String {
        return if (TextUtils.isEmpty(entrustEndDate)) {
            ""
        }else{
            "${entrustEndDate.substring(0, 10)} 23:59:59"
        }
    }
}
