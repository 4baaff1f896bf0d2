/*
 * Holds a message payload that Gson maps from JSON, accepting each field under its capitalised key
 * or its camel-case alternate; it reports type 116 and previews as its description.
 */
package com.dalvedor.module.sdk.domain.messages

import com.google.gson.annotations.SerializedName

data class MsgContractTaskComplete(
    val title: String = "",
    val content: String = "",
    @SerializedName(value = "ContractNumber", alternate = ["contractNumber"])
    val contractNumber: String = "",
    @SerializedName(value = "HouseType", alternate = ["houseType"])
    val houseType: Int = 0,
    @SerializedName(value = "BuyerName", alternate = ["buyerName"])
    val buyerName: String = "",
    @SerializedName(value = "Description", alternate = ["description"])
    val description: String = "",
    @SerializedName(value = "HouseInfo", alternate = ["houseInfo"])
    val houseInfo: String = "",
    @SerializedName(value = "PKDealContract", alternate = ["pkDealContract"])
    val pkDealContract: String = ""
) : IMessage {
    /**
     * Declared in the body, so data-class equals, hashCode and copy ignore it; written as
     * messageType.
     */
    @SerializedName(value = "messageType", alternate = ["MessageType"])
    override val messageType: Int = 116
    /**
     * Computed on each read with no backing field, so Gson neither reads nor writes it.
     */
    override val messagePreview: String get() = description
}
