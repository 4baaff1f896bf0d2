package com.dalvedor.module.sdk.domain.model.contract

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

data class BrokerageRecodModel(
    var PKBrokerageRecord: String = "",
    var PKDealContract: String = "",
    var PKUserCreator: String = "",
    var PKUserBrokerage: String = "",
    var BrokerageType: String = "",
    var Amount: String = "0.00",
    var SourceType: Int = 0,
    var PaymentType: Int = 0,
    var ReceiveTime: String = "",
    var Description: String = "",
    var CreateTime: String = "",
    var Status: Int = 0,
    var Type: Int = 0,
    var PKUserOperator:String="",
    var OperationTime:String="",
    var SerialNumber:String=""
) :
    Parcelable {
    /**
     * Builds "source，amount，type". For example, SourceType 2, Amount "1500.00", Type 400 and an
     * empty BrokerageType give "业主，1500.00，违约金". Unmatched codes fall back to "其他".
     */
    fun getDeductFromText(): String {
        var t = ""
        when (SourceType) {
            1 -> t += "客户"
            2 -> t += "业主"
            3 -> t += "返点"
            else -> t += "其他"
        }
        t += "，"
        t += Amount
        t += "，"
        // The Type code is used only when BrokerageType is null or empty. Any non-empty
        // BrokerageType text wins.
        if (TextUtils.isEmpty(BrokerageType)) {
            when (Type) {
                100 -> t += "中介服务费"
                200 -> t += "代办过户费"
                300 -> t += "贷款服务费"
                400 -> t += "违约金"
                else -> t += "其他"
            }
        } else {
            t += BrokerageType
        }

        return t
    }

    /**
     * Write order must match the read order in createFromParcel exactly. A new field goes at the
     * same position in both.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(PKBrokerageRecord)
        parcel.writeString(PKDealContract)
        parcel.writeString(PKUserCreator)
        parcel.writeString(PKUserBrokerage)
        parcel.writeString(BrokerageType)
        parcel.writeString(Amount)
        parcel.writeInt(SourceType)
        parcel.writeInt(PaymentType)
        parcel.writeString(ReceiveTime)
        parcel.writeString(Description)
        parcel.writeString(CreateTime)
        parcel.writeInt(Status)
        parcel.writeInt(Type)
        parcel.writeString(PKUserOperator)
        parcel.writeString(OperationTime)
        parcel.writeString(SerialNumber)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BrokerageRecodModel> {
        override fun createFromParcel(parcel: Parcel): BrokerageRecodModel {
            // Each !! throws if a null string was written. This relies on every String field being
            // non-null when the record was parceled.
            return BrokerageRecodModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<BrokerageRecodModel?> {
            return arrayOfNulls(size)
        }
    }
}
