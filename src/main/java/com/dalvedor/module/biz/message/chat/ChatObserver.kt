/*
 * Contract for receiving chat message batches from ChatObservable, which filters them by the id
 * that subscribeId returns.
 */
package com.dalvedor.module.biz.message.chat

import com.dalvedor.module.sdk.domain.messages.IMessage
import com.dalvedor.module.sdk.domain.messages.MessageBody

interface ChatObserver {
    // id empty表示全部监听
    fun subscribeId(): String

    fun shouldStopChatServiceWhenOnStop(): Boolean {
        return true
    }

    fun notify(messages: List<MessageBody<IMessage>>)
}
