/*
 * Holds a house-state message that Gson maps from JSON, tagged type 121 and previewed by its
 * title.
 */
package com.dalvedor.module.sdk.domain.messages

import com.google.gson.annotations.SerializedName

data class MsgModifyHouseState(
    var title: String = "",
    var content: String = "",
    var pkObject: String = "",
    var houseType: Int = 0
) : IMessage {
    /**
     * When reading, Gson accepts either key casing; when writing, it uses messageType.
     */
    @SerializedName(alternate = ["MessageType"], value = "messageType")
    override val messageType: Int = 121

    override val searchContent: String get() {
        return super.searchContent
    }

    override val messagePreview: String get() {
        return title
    }
}
