/*
 * Machine-authorisation message carrying company machine, user and network identifiers; its
 * preview shows the push body text rather than the title.
 */
package com.dalvedor.module.sdk.domain.messages

import com.google.gson.annotations.SerializedName

data class MsgAuthorMachine(var title: String = "", var pkCompanyMachine: String = "",var pkUser: String = "",var machineName: String = "",var machineIP: String = "",var machineMac: String = "",var description: String = "",var pushBody: String = "") : IMessage {
    /**
     * Gson maps either capitalisation of the key to this field.
     */
    @SerializedName("messageType", alternate = ["MessageType"])
    override val messageType: Int = 113

    override val messagePreview: String
        get() = pushBody
}
