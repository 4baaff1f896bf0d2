/*
 * Carries one page of houses plus a boolean flag, and makes each House an Android Parcelable so it
 * can be written into and rebuilt from a Parcel. writeToParcel writes the fields in a fixed
 * sequence, and CREATOR reads them back in that same sequence to build a new House.
 */
package com.dalvedor.module.biz.house.douyin

import android.os.Parcel
import android.os.Parcelable

import com.dalvedor.module.sdk.domain.entity.BaseEntity

/***
    description: 获取推广房源返回信息
 */
class PopularizeHousesResponse : BaseEntity() {
    var hasMore = false
    /**
     * Starts as an empty list rather than null, so iterating needs no null check.
     */
    var houses: List<House> = emptyList()

    /**
     * Every constructor parameter has a default, so a House can be built with no arguments.
     */
    data class House(
        var pkHouse: String = "",
        var community: String = "",
        var district: String = "",
        var block: String = "",
        var roomCount: Int = 0, //卧室数量
        var hallCount: Int = 0, //客厅数量
        var toiletCount: Int = 0, //卫生间
        var area: Float = 0F, //面积
        var createTime: String = "",
        var price: Float = 0F, //出租：房租；出售：售价
        var houseType: Int = 1, //1出租，2出售
        var unitPrice: Float = 0F, //均价
        var coverPath: String = "",
        var videoPath: String = "",
        var itemId: String = "", // 抖音视频id
        var status: Int = 0,
        var douyinStatus: Int = -1, //抖音上架状态
        var kwaiStatus: Int = -1, //快手上架状态
        var photoId: String? = null, //快手id
    ) : Parcelable {
        // Returns 0 because the parcel carries no file descriptors.
        override fun describeContents() = 0

        // The write order here must match the read order in createFromParcel exactly. A new field
        // has to go at the same position in both, or every value after it is read into the wrong
        // property.
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(pkHouse)
            parcel.writeString(community)
            parcel.writeString(district)
            parcel.writeString(block)
            parcel.writeInt(roomCount)
            parcel.writeInt(hallCount)
            parcel.writeInt(toiletCount)
            parcel.writeFloat(area)
            parcel.writeString(createTime)
            parcel.writeFloat(price)
            parcel.writeInt(houseType)
            parcel.writeFloat(unitPrice)
            parcel.writeString(coverPath)
            parcel.writeString(videoPath)
            parcel.writeString(itemId)
            parcel.writeInt(status)
            parcel.writeInt(douyinStatus)
            parcel.writeInt(kwaiStatus)
            parcel.writeString(photoId)
        }

        companion object CREATOR : Parcelable.Creator<House> {
            /**
             * Arguments are positional and follow the write order. Each non-null String is read
             * with !!, which throws if the parcel held null there. Only photoId, written last, may
             * come back null.
             */
            override fun createFromParcel(parcel: Parcel) = House(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readFloat(),
                parcel.readString()!!,
                parcel.readFloat(),
                parcel.readInt(),
                parcel.readFloat(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()
            )

            /**
             * Returns an array of nulls of the requested size, as the Parcelable.Creator contract
             * requires.
             */
            override fun newArray(size: Int) = arrayOfNulls<House>(size)
        }
    }
}
