package com.dalvedor.module.sdk.domain.model.video.req

/**
 * 新增聊天AI试用用户请求
 */
data class AddChatAITrialReq(
    val pkCompany: String,
    val pkUser: String,
    val cellphone: String
)
