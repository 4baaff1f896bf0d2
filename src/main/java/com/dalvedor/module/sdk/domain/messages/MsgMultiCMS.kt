/*
 * Holds a multi-content CMS push message for Gson, tagged type 102, where multiContent is a list
 * of string lists and the preview shows the title.
 */
package com.dalvedor.module.sdk.domain.messages

import com.google.gson.annotations.SerializedName

data class MsgMultiCMS(
    var url: String = "",
    var title: String = "",
    var description: String = "",
    var imagePath: String = "",
    var width: Int = 0,
    var height: Int = 0,
    var multiContent: List<List<String>> = ArrayList(),
    var pushTaskID: Int = 0,
    var pkPushRecord: String = ""
) : IMessage {
    @SerializedName(alternate = ["MessageType"], value = "messageType")
    override val messageType: Int = 102

    /**
     * Search text comes from the IMessage default, not from any field declared here.
     */
    override val searchContent: String get() {
        return super.searchContent
    }

    override val messagePreview: String get() {
        return title
    }
}
