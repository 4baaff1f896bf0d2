package com.dalvedor.module.sdk.domain.event

/**
 * 聊天消息更新，messageId 为要刷新的消息
 */
data class NotifyChatEvent(val messageId: String)
