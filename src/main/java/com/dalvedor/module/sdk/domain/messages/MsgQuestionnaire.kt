/*
 * Holds a questionnaire message for Gson, tagged type 118, that carries only a url.
 */
package com.dalvedor.module.sdk.domain.messages

import com.google.gson.annotations.SerializedName

data class MsgQuestionnaire(
    var url: String = ""
) : IMessage {
    @SerializedName(alternate = ["MessageType"], value = "messageType")
    override val messageType: Int = 118

    override val searchContent: String get() {
        return super.searchContent
    }
    
    /**
     * The preview is constant text, so it does not change with the url.
     */
    override val messagePreview: String get() {
        return "培训评价邀请函"
    }
}
