package com.dalvedor.module.sdk.domain.model

import android.os.Parcel
import android.os.Parcelable

/**
 * 探房的实体类
 */
data class VisitHouseModel(
        val PKAppointmentVisitRecord: String,
        val AppointmentVisitID: Int,
        var CustomerName: String?,
        val CustomerCellphone: String,
        val CommunityName: String, //小区名称
        val HouseType: Int, //房源类型
        val BusinessSource: String, //业务来源
        val VisitTime: String?, //探访时间
        val UserName: String,
        val PKHouseDeal: String,
        val CreateTime: String,
        var Description: String?,
        val CommentDescription: String?, //评论描述
        var Status: Int,
        var PKCompanyDemand: String?, //需求纪录ID
        var IsNewVisit: Boolean
) : Parcelable {

    /**
     * Write order must match the read order in createFromParcel exactly. A swap would silently mix
     * up fields of the same type.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(PKAppointmentVisitRecord)
        parcel.writeInt(AppointmentVisitID)
        parcel.writeString(CustomerName)
        parcel.writeString(CustomerCellphone)
        parcel.writeString(CommunityName)
        parcel.writeInt(HouseType)
        parcel.writeString(BusinessSource)
        parcel.writeString(VisitTime)
        parcel.writeString(UserName)
        parcel.writeString(PKHouseDeal)
        parcel.writeString(CreateTime)
        parcel.writeString(Description)
        parcel.writeString(CommentDescription)
        parcel.writeInt(Status)
        parcel.writeString(PKCompanyDemand)
        // Boolean travels as an int, 1 or 0. Any nonzero value reads back as true.
        parcel.writeInt(if (IsNewVisit) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the platform finds it as the class's static CREATOR field.
     */
    companion object CREATOR : Parcelable.Creator<VisitHouseModel> {

        /**
         * Non-null fields are read with !!, so a null at their position throws
         * NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel): VisitHouseModel = VisitHouseModel(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt() != 0)

        override fun newArray(size: Int): Array<VisitHouseModel?> = arrayOfNulls(size)
    }
}
