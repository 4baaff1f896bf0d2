/*
 * Groups a list of user strings, an integer type and an IMessage body.
 */
package com.dalvedor.module.sdk.domain.model

import com.dalvedor.module.sdk.domain.messages.IMessage

data class SystemMessageModel(
    val users: List<String>,
    val type: Int,
    val body: IMessage
)
