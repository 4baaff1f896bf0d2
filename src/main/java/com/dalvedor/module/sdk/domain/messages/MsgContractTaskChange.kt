/*
 * Models a notice that a contract task changed, read from JSON by Gson as an IMessage with the
 * fixed type code 123 and the description as its preview.
 */
package com.dalvedor.module.sdk.domain.messages

import com.google.gson.annotations.SerializedName

/**
 * Every key can be PascalCase or its camelCase alternate, and a missing key defaults to an empty
 * string. Here houseType is a String, unlike the Int in MsgContractSign.
 */
data class MsgContractTaskChange(
    @SerializedName(value = "Description", alternate = ["description"]) val description: String = "",
    @SerializedName(value = "PKDealContract", alternate = ["pkDealContract"]) val pkDealContract: String = "",
    @SerializedName(value = "ContractNumber", alternate = ["contractNumber"]) val contractNumber: String = "",
    @SerializedName(value = "TaskNumber", alternate = ["taskNumber"]) val taskNumber: String = "",
    @SerializedName(value = "TaskName", alternate = ["taskName"]) val taskName: String = "",
    @SerializedName(value = "ExecutorModified", alternate = ["executorModified"]) val executorModified: String= "",
    @SerializedName(value = "PlanFinishedTimeModified", alternate = ["planFinishedTimeModified"])val planFinishedTimeModified: String = "",
    @SerializedName(value = "Operator", alternate = ["operator"]) val operator: String = "",
    @SerializedName(value = "HouseInfo", alternate = ["houseInfo"]) val houseInfo: String = "",
    @SerializedName(value = "BuyerName", alternate = ["buyerName"]) val buyerName: String = "",
    @SerializedName(value = "HouseType", alternate = ["houseType"]) val houseType: String = ""
): IMessage {
    /**
     * This has no annotation, so Gson maps it only through the exact key messageType, while
     * MsgContractSign also accepts MessageType.
     */
    override val messageType: Int = 123

    override val messagePreview: String
        get() = description
}
