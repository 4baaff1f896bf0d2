package com.dalvedor.module.biz.message.chat.interceptor

import com.dalvedor.module.sdk.domain.messages.IMessage
import com.dalvedor.module.sdk.domain.messages.MessageBody

/**
 * 消息分发拦截器，返回 false 时该消息不再继续分发
 */
interface DispatchInterceptor {
    fun run(code: Int, codeType: String, message: MessageBody<IMessage>): Boolean
}
