/*
 * Holds four visitor counts and moves them through a Parcel as four ints. The order is total,
 * today, recent 3 days, then recent 7 days. If only one side is reordered, the counts end up in
 * the wrong fields.
 */
package com.dalvedor.module.sdk.net.apis.wzVisitors

import android.os.Parcel
import android.os.Parcelable

/**
 * 路人客户访问统计模型数据
 */
data class WZVisitorStatisticsModel(
    /**
     * 访客总数
     */
    val totalVisitorCount: Int = 0,

    /**
     * 今日新增访客总数
     */
    val todayVisitorCount: Int = 0,

    /**
     * 近3日新增访客总数
     */
    val recent3VisitorCount: Int = 0,

    /**
     * 近7日新增总数
     */
    val recent7VisitorCount: Int = 0
) : Parcelable {
    /**
     * Kotlin evaluates the arguments from left to right, so the four reads fill the fields in
     * declaration order.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(totalVisitorCount)
        parcel.writeInt(todayVisitorCount)
        parcel.writeInt(recent3VisitorCount)
        parcel.writeInt(recent7VisitorCount)
    }

    /**
     * Returns 0 because no file descriptors are written, only plain ints.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WZVisitorStatisticsModel> {
        override fun createFromParcel(parcel: Parcel): WZVisitorStatisticsModel {
            return WZVisitorStatisticsModel(parcel)
        }

        /**
         * Returns an array of nulls of the given size, for the Parcelable framework to fill.
         */
        override fun newArray(size: Int): Array<WZVisitorStatisticsModel?> {
            return arrayOfNulls(size)
        }
    }
}
