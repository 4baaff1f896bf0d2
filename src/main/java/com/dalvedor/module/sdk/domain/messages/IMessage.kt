/*
 * Serializable message contract: a numeric type, preview text, and search text that defaults to
 * empty.
 */
package com.dalvedor.module.sdk.domain.messages

import java.io.Serializable

interface IMessage : Serializable {
    val messageType: Int
    val messagePreview: String

    val searchContent: String
        get() = ""

    override fun toString(): String
}
