/*
 * Holds one rent-day reminder for a contract, read from JSON by Gson and passed between Android
 * components as a Parcelable. The first seven properties are var and have defaults. houseType,
 * contractNumber, pkHouse and pkCompanyDemand have no defaults and must always be given, and the
 * last three are read-only. Values go into the parcel in declaration order and are read back in
 * that same order.
 */
package com.dalvedor.module.sdk.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RentRemindEntity(
    var payType: Int = 4,
    var ContractDate: String = "",
    @SerializedName("ContractUserName") var contractUserName: String = "",//合同的承租人名
    var PKUser: String = "",
    var remindContent: String = "", //租金日提醒内容
    var pkDealContract: String = "",//合同id
    var pkDepartment: String = "",//部门id
    var houseType: Int,
    @SerializedName("ContractNumber") val contractNumber: String,  // 合同编号
    val pkHouse: String,
    val pkCompanyDemand: String
) : Parcelable {
    /**
     * This order is the parcel layout: payType, written first, and houseType, written eighth, are
     * the only ints, and createFromParcel reads them back at those same positions.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(payType)
        parcel.writeString(ContractDate)
        parcel.writeString(contractUserName)
        parcel.writeString(PKUser)
        parcel.writeString(remindContent)
        parcel.writeString(pkDealContract)
        parcel.writeString(pkDepartment)
        parcel.writeInt(houseType)
        parcel.writeString(contractNumber)
        parcel.writeString(pkHouse)
        parcel.writeString(pkCompanyDemand)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RentRemindEntity> {
        override fun createFromParcel(parcel: Parcel): RentRemindEntity {
            // Passes all eleven values by position, so the constructor defaults never apply when
            // an object is rebuilt from a parcel.
            return RentRemindEntity(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<RentRemindEntity?> {
            return arrayOfNulls(size)
        }
    }
}
