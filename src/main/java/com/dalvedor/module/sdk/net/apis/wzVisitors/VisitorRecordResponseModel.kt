/*
 * Wraps a list of visitor records and a status for Parcelable transfer. The list is written as a
 * count and then each record inline, with no class name. createFromParcel reads the count,
 * rebuilds that many records with VisitorRecordModel's creator, and then reads status last.
 */
package com.dalvedor.module.sdk.net.apis.wzVisitors

import android.os.Parcel
import android.os.Parcelable

data class VisitorRecordResponseModel(
    var visitors: List<VisitorRecordModel>,
    var status: Int
):Parcelable{
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count comes first so the reader knows how many records follow. For two visitors, the
        // parcel holds 2, then two records of three strings and an int each, then the status.
        parcel.writeInt(visitors.size)
        for (visitor in visitors) {
            visitor.writeToParcel(parcel, flags)
        }
        parcel.writeInt(status)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VisitorRecordResponseModel> {
        override fun createFromParcel(parcel: Parcel): VisitorRecordResponseModel {
            val size = parcel.readInt()
            val list = ArrayList<VisitorRecordModel>(size)
            for (i in 0 until size) {
                 // Calls the creator directly, which matches writeToParcel because no class name
                 // was written.
                 list.add(VisitorRecordModel.createFromParcel(parcel))
            }
            // Status must be read after the whole list, since it was written last.
            return VisitorRecordResponseModel(list,parcel.readInt())
        }

        override fun newArray(size: Int): Array<VisitorRecordResponseModel?> {
            return arrayOfNulls(size)
        }
    }
}
