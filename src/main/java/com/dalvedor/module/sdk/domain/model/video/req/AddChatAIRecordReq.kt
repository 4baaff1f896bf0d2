package com.dalvedor.module.sdk.domain.model.video.req

/**
 * 新增聊天AI记录请求
 */
data class AddChatAIRecordReq(
    val duration: Int,
    val generateType: Int,
    val userContent: String,
    val assistantContent: String,
    val responseContent: String
)
