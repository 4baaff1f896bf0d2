package com.dalvedor.module.biz.message.chat.interceptor

import com.dalvedor.module.biz.message.chat.ChatClient
import com.dalvedor.module.biz.message.chat.DebugMessageDriver
import com.dalvedor.module.sdk.domain.messages.DebugDatabaseMessage
import com.dalvedor.module.sdk.domain.messages.IMessage
import com.dalvedor.module.sdk.domain.messages.MessageBody
import com.dalvedor.module.sdk.setting.Session

/**
 * 调试消息：仅调试版执行其中的 SQL 并把结果回给发送方，调试消息不再分发
 */
internal class DebugInterceptor : DispatchInterceptor {
    override fun run(code: Int, codeType: String, message: MessageBody<IMessage>): Boolean {
        val body = message.body as? DebugDatabaseMessage ?: return true
        if (!Session.isDebug) return false
        val from = message.from ?: return false
        @Suppress("UNCHECKED_CAST")
        val response = DebugMessageDriver.dealDebugDatabaseMessage(message as MessageBody<DebugDatabaseMessage>)
        ChatClient.instance().sendMessage(from, response)
        return false
    }
}
