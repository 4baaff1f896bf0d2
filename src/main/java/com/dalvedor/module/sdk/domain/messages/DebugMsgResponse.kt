/*
 * Debug reply holding query column names, row values, and an error text that doubles as its
 * preview.
 */
package com.dalvedor.module.sdk.domain.messages

data class DebugMsgResponse(
    var columnNames: List<String>? = null,
    var values: List<List<String>>? = null,
    var sqlError: String = ""
) : IMessage {
    override val messageType: Int = MESSAGE_TYPE_DEBUG_RESPONSE

    override val messagePreview: String
        get() = sqlError
}
