/*
 * Debug message wrapping an SQL string, which also serves as its preview.
 */
package com.dalvedor.module.sdk.domain.messages

data class DebugDatabaseMessage(
    val sql: String
) : IMessage {
    override val messageType: Int = MESSAGE_TYPE_DEBUG_DATABASE

    override val messagePreview: String
        get() = sql
}
