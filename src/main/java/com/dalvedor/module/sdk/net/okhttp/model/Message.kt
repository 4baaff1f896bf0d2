package com.dalvedor.module.sdk.net.okhttp.model

/**
 * One chat message of the request body: role is "system", "assistant" or "user".
 */
data class Message(
        val role: String,
        val content: String
)
