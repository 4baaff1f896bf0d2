/*
 * Demand query parameters (keyword, sort type and house type) that can be passed through a Parcel.
 */
package com.dalvedor.module.biz.demand.demandcollect.widget

import android.os.Parcel
import android.os.Parcelable

class QueryDemand(
    /** 查询关键字  */
    var keyword: String = "",
    /**
     * 排序类型
     */
    var orderBy: Int = 0,
    /**
     * 房屋类型
     */
    var houseType: Int
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<QueryDemand> = object : Parcelable.Creator<QueryDemand> {
            override fun createFromParcel(parcel: Parcel): QueryDemand {
                // Reads the fields in the order writeToParcel writes them, so changing one order
                // corrupts the other. keyword is written from a non-null String, so readString
                // returns a value here.
                return QueryDemand(parcel.readString()!!, parcel.readInt(), parcel.readInt())
            }

            override fun newArray(size: Int): Array<QueryDemand?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(keyword)
        parcel.writeInt(orderBy)
        parcel.writeInt(houseType)
    }

}
