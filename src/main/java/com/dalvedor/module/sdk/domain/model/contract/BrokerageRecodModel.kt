/*
 * Holds one brokerage record as read by Gson, with the annotated fields mapped to capitalised JSON
 * keys, and passes it between Android components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel must handle the sixteen fields in the same order and with the same
 * types, so adding or reordering a field means changing both. getDeductFromText builds a one-line
 * display text from the source type, the amount and the fee kind.
 */
package com.dalvedor.module.sdk.domain.model.contract

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.google.gson.annotations.SerializedName

data class BrokerageRecodModel(
    var PKBrokerageRecord: String = "",
    var PKDealContract: String = "",
    var PKUserCreator: String = "",
    var PKUserBrokerage: String = "",
    @SerializedName("BrokerageType") var brokerageType: String = "",
    @SerializedName("Amount") var amount: String = "0.00",
    @SerializedName("SourceType") var sourceType: Int = 0,
    @SerializedName("PaymentType") var paymentType: Int = 0,
    @SerializedName("ReceiveTime") var receiveTime: String = "",
    @SerializedName("Description") var description: String = "",
    @SerializedName("CreateTime") var createTime: String = "",
    @SerializedName("Status") var status: Int = 0,
    @SerializedName("Type") var type: Int = 0,
    @SerializedName("PKUserOperator") @get:JvmName("getPKUserOperator") @set:JvmName("setPKUserOperator") var pkUserOperator:String="",
    @SerializedName("OperationTime") var operationTime:String="",
    @SerializedName("SerialNumber") var serialNumber:String=""
) :
    Parcelable {
    /**
     * Joins three parts with full-width commas: a label picked by sourceType (1, 2 or 3, anything
     * else gets the fallback label), the amount string exactly as stored, and the fee kind. For
     * example, sourceType 2, amount "150.00", an empty brokerageType and type 400 give the second
     * source label, then 150.00, then the type-400 label.
     */
    fun getDeductFromText(): String {
        var t = ""
        when (sourceType) {
            1 -> t += "客户"
            2 -> t += "业主"
            3 -> t += "返点"
            else -> t += "其他"
        }
        t += "，"
        t += amount
        t += "，"
        // A non-empty brokerageType takes priority over type, and only when it is empty are the
        // codes 100, 200, 300 and 400 mapped to fixed labels. Any other code gets the fallback
        // label.
        if (TextUtils.isEmpty(brokerageType)) {
            when (type) {
                100 -> t += "中介服务费"
                200 -> t += "代办过户费"
                300 -> t += "贷款服务费"
                400 -> t += "违约金"
                else -> t += "其他"
            }
        } else {
            t += brokerageType
        }

        return t
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(PKBrokerageRecord)
        parcel.writeString(PKDealContract)
        parcel.writeString(PKUserCreator)
        parcel.writeString(PKUserBrokerage)
        parcel.writeString(brokerageType)
        parcel.writeString(amount)
        parcel.writeInt(sourceType)
        parcel.writeInt(paymentType)
        parcel.writeString(receiveTime)
        parcel.writeString(description)
        parcel.writeString(createTime)
        parcel.writeInt(status)
        parcel.writeInt(type)
        parcel.writeString(pkUserOperator)
        parcel.writeString(operationTime)
        parcel.writeString(serialNumber)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion object CREATOR exposes it as the static CREATOR field that Android
     * looks up to rebuild Parcelable instances.
     */
    companion object CREATOR : Parcelable.Creator<BrokerageRecodModel> {
        override fun createFromParcel(parcel: Parcel): BrokerageRecodModel {
            // Reads in exactly the order writeToParcel writes. Each string is forced non-null with
            // !!, so a parcel that holds a null string throws NullPointerException here.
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
