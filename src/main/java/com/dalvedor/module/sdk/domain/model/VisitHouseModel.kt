/*
 * Carries one house-visit record between JSON and Android components. Gson fills it through the
 * SerializedName keys, and the two PK fields without annotations use their property names as the
 * keys. writeToParcel flattens the record and CREATOR.createFromParcel rebuilds it, so both must
 * walk all sixteen fields in the same order. The JvmName annotations make isNewVisit's accessors
 * getIsNewVisit and setIsNewVisit rather than Kotlin's default names.
 */
package com.dalvedor.module.sdk.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * 探房的实体类
 */
data class VisitHouseModel(
        val PKAppointmentVisitRecord: String,
        @SerializedName("AppointmentVisitID") val appointmentVisitID: Int,
        @SerializedName("CustomerName") var customerName: String?,
        @SerializedName("CustomerCellphone") val customerCellphone: String,
        @SerializedName("CommunityName") val communityName: String, //小区名称
        @SerializedName("HouseType") val houseType: Int, //房源类型
        @SerializedName("BusinessSource") val businessSource: String, //业务来源
        @SerializedName("VisitTime") var visitTime: String?, //探访时间
        @SerializedName("UserName") val userName: String,
        val PKHouseDeal: String,
        @SerializedName("CreateTime") val createTime: String,
        @SerializedName("Description") var description: String?,
        @SerializedName("CommentDescription") val commentDescription: String?, //评论描述
        @SerializedName("Status") var status: Int,
        var PKCompanyDemand: String?, //需求纪录ID
        @SerializedName("IsNewVisit") @get:JvmName("getIsNewVisit") @set:JvmName("setIsNewVisit") var isNewVisit: Boolean
) : Parcelable {

    /**
     * Writes every field in constructor order, and nullable strings such as customerName may go in
     * as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(PKAppointmentVisitRecord)
        parcel.writeInt(appointmentVisitID)
        parcel.writeString(customerName)
        parcel.writeString(customerCellphone)
        parcel.writeString(communityName)
        parcel.writeInt(houseType)
        parcel.writeString(businessSource)
        parcel.writeString(visitTime)
        parcel.writeString(userName)
        parcel.writeString(PKHouseDeal)
        parcel.writeString(createTime)
        parcel.writeString(description)
        parcel.writeString(commentDescription)
        parcel.writeInt(status)
        parcel.writeString(PKCompanyDemand)
        // Parcel has no Boolean write here, so the flag is stored as an int: true becomes 1 and
        // false becomes 0.
        parcel.writeInt(if (isNewVisit) 1 else 0)
    }

    /**
     * Returns 0 because no field holds a file descriptor, so no special content flags apply.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR makes Kotlin emit the static CREATOR field that Android looks
     * up to rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<VisitHouseModel> {

        /**
         * Reads values back in the exact order writeToParcel wrote them. Any shift would put
         * values into the wrong fields. A null read at a position with !! throws
         * NullPointerException. The last int maps back to the flag, so 1 gives true and 0 gives
         * false.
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

        /**
         * Returns an array of the requested size with every slot null, which Parcelable array
         * unmarshalling then fills.
         */
        override fun newArray(size: Int): Array<VisitHouseModel?> = arrayOfNulls(size)
    }
}
