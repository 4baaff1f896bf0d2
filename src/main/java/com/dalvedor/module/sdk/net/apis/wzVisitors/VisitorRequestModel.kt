/*
 * Holds the query parameters for one page of the visitor list and lets them cross an Android
 * Parcel. writeToParcel and createFromParcel handle the twelve fields in constructor order, so
 * both must change together whenever a field is added, removed or moved.
 */
package com.dalvedor.module.sdk.net.apis.wzVisitors

import android.os.Parcel
import android.os.Parcelable

/**
*Description 客户列表，请求参数
*
 */
data class VisitorRequestModel(var pkCompany: String="" ,//当前公司pk
                               var pkUser: String="",//当前用户pk
                               var groupBy:Int= 0,//Distinct的字段,0,1 -1不分组
                               var blackListStatus:Int=-1,//黑名单状态 0关注，1黑名单
                               var searchKeyword: String="" ,//根据昵称查询
                               var pkObjectStr:String="",//根据Pk查询(多个用","分割)
                               var page: Int=1,//页码
                               var pageSize: Int=30,//每页加载条数
                               var relationType:Int=-1,//关系类型 -1：全部，1:可聊，2：未注册
                               var app: Int =2, //1:flowo 2：dalvedor
                               var source: Int = -1,
                               var kind: Int = -1
                               ) :Parcelable{

    /**
     * The write order here is the read order in createFromParcel; swapping two Int fields would
     * not fail but would silently put values into the wrong fields.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(pkCompany)
        out.writeString(pkUser)
        out.writeInt(groupBy)
        out.writeInt(blackListStatus)
        out.writeString(searchKeyword)
        out.writeString(pkObjectStr)
        out.writeInt(page)
        out.writeInt(pageSize)
        out.writeInt(relationType)
        out.writeInt(app)
        out.writeInt(source)
        out.writeInt(kind)
    }

    /**
     * Returns 0 because nothing written here is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VisitorRequestModel> {
        override fun createFromParcel(parcel: Parcel): VisitorRequestModel {
            // The !! holds because every String field is non-null when written; a parcel holding a
            // null string at these positions would throw here.
            return VisitorRequestModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        /**
         * Parcelable arrays start empty, so every slot is null until filled.
         */
        override fun newArray(size: Int): Array<VisitorRequestModel?> {
            return arrayOfNulls(size)
        }
    }
}
