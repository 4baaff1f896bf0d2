/*
 * Carries one message of type 125 as an IMessage, with its description as the preview text. Gson
 * reads each property from either its capitalized or its camel-case JSON key, and writes the
 * capitalized one.
 */
package com.dalvedor.module.sdk.domain.messages

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to an empty string, so a JSON object missing a key leaves that property
 * as "" and not null. All values, the planned finish time included, are kept as raw strings and
 * never parsed.
 */
data class MsgContractTaskOverDate(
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
    val houseType: String = "",
) : IMessage {
    /**
     * The type code is set in the class body, not taken from a constructor argument, so every
     * instance built in Kotlin reports 125.
     */
    override val messageType: Int = 125
    override val messagePreview: String
        get() = description
}
