package com.dalvedor.module.biz.message.chat.interceptor

import com.dalvedor.module.sdk.domain.messages.IMessage
import com.dalvedor.module.sdk.domain.messages.MessageBody
import com.dalvedor.module.sdk.domain.messages.MsgIgnore

/**
 * 过滤未注册类型的消息（解析为 MsgIgnore），这些消息既不保存也不显示
 */
class FilterMessageInterceptor : DispatchInterceptor {
    override fun run(code: Int, codeType: String, message: MessageBody<IMessage>): Boolean {
        return message.body !is MsgIgnore
    }
}
