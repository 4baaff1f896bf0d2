/*
 * Carries the outcome of claiming a visitor, an Int flag and a message, through a Parcel. The Int
 * is written first and the String second, and the reader must keep that order.
 */
package com.dalvedor.module.sdk.net.apis.wzVisitors

import android.os.Parcel
import android.os.Parcelable

/**
*Description 客户领取返回结果
*
 */
data class VisitorRobResponseModel(val isSuccess:Int=0,//0：失败，1：成功
                                   var tip:String=""//提示信息
) :Parcelable{
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(isSuccess)
        out.writeString(tip)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VisitorRobResponseModel> {
        override fun createFromParcel(parcel: Parcel): VisitorRobResponseModel {
            // The !! holds because tip is non-null when written.
            return VisitorRobResponseModel(parcel.readInt(),parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<VisitorRobResponseModel?> {
            return arrayOfNulls(size)
        }
    }
}
