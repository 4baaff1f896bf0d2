package com.dalvedor.module.sdk.domain.event

/**
 * 授权登录后刷新聊天里对应的消息，messageId 为要刷新的消息
 */
data class NotifyRightImageEvent(val messageId: String)
