/*
 * Carries a visitor list result and its total count through a Parcel, writing the count, then the
 * list length, then each item's own parcel data. The reader uses that length to know how many
 * items follow.
 */
package com.dalvedor.module.sdk.net.apis.wzVisitors

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

/**
*Description 客户列表返回结果
*
 */
data class VisitorResponseModel(
    val totalCount: Int = 0,//总条数
    var visitorList: List<MicroVisitorListBean>
) :Parcelable{

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(totalCount)
        // The length prefix is what the reader's loop relies on; for three items the parcel holds
        // totalCount, 3, then three item blocks.
        out.writeInt(visitorList.size)
        for (item in  visitorList){
            item.writeToParcel(out,flags)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VisitorResponseModel> {
        override fun createFromParcel(parcel: Parcel): VisitorResponseModel {
            // totalCount is read back on its own and is never checked against the number of items,
            // so the two may differ.
            val totalCount:Int
            val listSize:Int
            val visitorList: MutableList<MicroVisitorListBean> = mutableListOf()
            totalCount=parcel.readInt()
            listSize=parcel.readInt()
            for (i in 0 until  listSize){
                // Items carry no type marker, so each block must have been written by
                // MicroVisitorListBean itself.
                visitorList.add(parcelableCreator<MicroVisitorListBean>().createFromParcel(parcel))
            }

            return VisitorResponseModel(totalCount,visitorList)
        }

        override fun newArray(size: Int): Array<VisitorResponseModel?> {
            return arrayOfNulls(size)
        }
    }
}
