/*
 * Models a contract-signing message read from JSON by Gson as an IMessage, with the fixed type
 * code 115 and the description as its preview.
 */
package com.dalvedor.module.sdk.domain.messages

import com.google.gson.annotations.SerializedName

/**
 * Each annotated property accepts a PascalCase key or its camelCase alternate, while title and
 * content have no annotation and match only their exact lowercase keys. Every parameter has a
 * default, so a missing key gives an empty string or 0.
 */
data class MsgContractSign(
        val title:String="",
        val content:String="",
        @SerializedName(value = "ContractNumber", alternate = ["contractNumber"])val contractNumber: String="",
        @SerializedName(value = "Description", alternate = ["description"]) val description: String="",
        @SerializedName(value = "HouseInfo", alternate = ["houseInfo"]) val houseInfo: String="",
        @SerializedName(value = "HouseType", alternate = ["houseType"]) val houseType: Int=0,
        @SerializedName(value = "PKDealContract", alternate = ["pkDealContract"]) val pkDealContract: String="",
        @SerializedName(value = "BuyerName", alternate = ["buyerName"]) val buyerName: String="",
        @SerializedName(value = "SignUserName", alternate = ["signUserName"]) val signUserName: String="",
        @SerializedName(value = "TaskNumber", alternate = ["taskNumber"]) val taskNumber: String="",
        @SerializedName(value = "TaskName", alternate = ["taskName"]) val taskName: String="",
        @SerializedName(value = "TaskPlanFinishedTime", alternate = ["taskPlanFinishedTime"]) val taskPlanFinishedTime: String=""
): IMessage {
        @SerializedName(value = "messageType", alternate = ["MessageType"])
        override val messageType: Int = 115

        /**
         * This has no backing field and is computed on each read, so Gson neither reads nor writes
         * it.
         */
        override val messagePreview: String
                get() = description
}
