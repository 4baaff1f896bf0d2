/*
 * Holds one visitor entry of a house visitor list and serializes it to a Parcel as six strings and
 * two ints, in declaration order.
 */
package com.dalvedor.module.sdk.domain.model.house

import android.os.Parcel
import android.os.Parcelable

/**
 *
 *
 * VisitorItemModel
 * 单个 访客 具体的 对象数据模型
 *
 */
data class VisitorItemModel(
    var pkDalvedorUser: String = "",
    var headUrl: String = "",
    var nickName: String = "",
    var viewIndex: Int = 0,
    var visitTime: String = "",
    var shareTime: String = "",
    var shareCount: Int = 0,
    var collectTime: String = ""
) : Parcelable {

    /**
     * This field order is the wire format. createFromParcel reads the same sequence, and
     * VisitorListModel writes items back to back, relying on each item consuming exactly its own
     * eight slots.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(pkDalvedorUser)
        parcel.writeString(headUrl)
        parcel.writeString(nickName)
        parcel.writeInt(viewIndex)
        parcel.writeString(visitTime)
        parcel.writeString(shareTime)
        parcel.writeInt(shareCount)
        parcel.writeString(collectTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VisitorItemModel> {
        override fun createFromParcel(parcel: Parcel): VisitorItemModel {
            // The positional arguments mirror writeToParcel's order. Swapping two string reads
            // would silently mix fields, since they share a type, and !! throws on a null string.
            return VisitorItemModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!
            )
        }

        /**
         * Every slot starts as null, as Parcelable.Creator arrays expect.
         */
        override fun newArray(size: Int): Array<VisitorItemModel?> {
            return arrayOfNulls(size)
        }
    }
}
