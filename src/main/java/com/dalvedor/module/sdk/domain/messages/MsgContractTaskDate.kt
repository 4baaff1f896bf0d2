/*
 * Holds a JSON message payload about a contract task and its planned finish time, accepting each
 * key capitalised or camel-case; it reports type 124 and previews as its description.
 */
package com.dalvedor.module.sdk.domain.messages

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor, and absent keys
 * leave empty strings.
 */
data class MsgContractTaskDate(
    @SerializedName(value = "Description", alternate = ["description"])
    val description: String = "",
    @SerializedName(value = "PKDealContract", alternate = ["pkDealContract"])
    val pkDealContract: String = "",
    @SerializedName(value = "ContractNumber", alternate = ["contractNumber"])
    val contractNumber: String = "",
    @SerializedName(value = "TaskNumber", alternate = ["taskNumber"])
    val taskNumber: String = "",
    @SerializedName(value = "TaskName", alternate = ["taskName"])
    val taskName: String = "",
    @SerializedName(value = "Executor", alternate = ["executor"])
    val executor: String = "",
    @SerializedName(value = "PlanFinishedTime", alternate = ["planFinishedTime"])
    val planFinishedTime: String = "",
    @SerializedName(value = "Operator", alternate = ["operator"])
    val operator: String = "",
    @SerializedName(value = "HouseInfo", alternate = ["houseInfo"])
    val houseInfo: String = "",
    @SerializedName(value = "BuyerName", alternate = ["buyerName"])
    val buyerName: String = "",
    @SerializedName(value = "HouseType", alternate = ["houseType"])
    val houseType: String = ""
) : IMessage {
    /**
     * Unlike the constructor fields it has no SerializedName, so only the exact key messageType
     * maps to it; equals and copy ignore it.
     */
    override val messageType: Int = 124
    override val messagePreview: String get() = description
}
