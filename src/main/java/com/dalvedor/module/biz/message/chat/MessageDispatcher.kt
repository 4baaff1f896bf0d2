/*
 * Routes incoming chat messages through an ordered chain of interceptors and then notifies
 * observers per friend. Both dispatch entry points feed dealInternal. It drops a message as soon
 * as any interceptor returns false and groups the rest by friend ID. It then posts one notifyById
 * call per friend on the UI thread. init fills the shared interceptor list; until it runs, the
 * list is empty and every message passes straight to grouping.
 */
package com.dalvedor.module.biz.message.chat

import android.content.Context

import com.dalvedor.module.biz.message.chat.interceptor.DebugInterceptor
import com.dalvedor.module.biz.message.chat.interceptor.DispatchInterceptor
import com.dalvedor.module.biz.message.chat.interceptor.FilterMessageInterceptor
import com.dalvedor.module.biz.message.chat.interceptor.SaveMessageInterceptor
import com.dalvedor.module.sdk.domain.messages.IMessage
import com.dalvedor.module.sdk.domain.messages.MessageBody
import com.dalvedor.module.sdk.domain.messages.MessageRepository
import com.dalvedor.module.sdk.domain.messages.MessageResponse
import com.dalvedor.module.sdk.extensions.runOnUiThread

/**
 * 消息分发器
 */
internal object MessageDispatcher {

    /**
     * Order matters: a false from an earlier interceptor skips all later ones for that message.
     */
    private val interceptors = mutableListOf<DispatchInterceptor>()

    fun init() {
        // Clearing first makes repeated init calls rebuild the chain instead of adding duplicates.
        interceptors.clear()
        interceptors.add(DebugInterceptor())
        interceptors.add(FilterMessageInterceptor())
        interceptors.add(SaveMessageInterceptor())
        interceptors.add(UpdateUnreadMessageInterceptor())
    }

    /**
     * Returns the live list, so changes made through it affect every later dispatch.
     */
    fun getInterceptors() = interceptors

    fun dispatchResponses(
        context: Context,
        responses: List<MessageResponse<IMessage>>,
        observable: ChatObservable
    ) {
        dealInternal(context, responses, observable)
        //  只做分发, 不做处理, 处理逻辑下沉到 dispatchInterceptor 中
    }

    fun dispatchBodies(
        context: Context,
        messageBodies: List<MessageBody<IMessage>>?,
        observable: ChatObservable
    ) {
        // A null list dispatches nothing and triggers no UI notification.
        val bodies = messageBodies ?: return
        val responses = mutableListOf<MessageResponse<IMessage>>()
        bodies.forEach {
            // Plain bodies are wrapped as responses with code 1, code type normal and ope msg, so
            // they take the same interceptor path as dispatchResponses input.
            it.ope = "msg"
            responses.add(MessageResponse(1, "", "normal", it))
        }
        dealInternal(context, responses, observable)
    }


    private fun dealInternal(
        context: Context,
        responses: List<MessageResponse<IMessage>>,
        observable: ChatObservable
    ) {
        val groups = mutableMapOf<String, ArrayList<MessageBody<IMessage>>>()
        val rspIter = responses.iterator()

        response@ while (rspIter.hasNext()) {
            val response = rspIter.next()
            val message = response.message as MessageBody<IMessage>

            /** 拦截器处理 */
            val iter = interceptors.iterator()
            while (iter.hasNext()) {
                try {
                    // A false result drops this message and moves on to the next response.
                    if (!iter.next().run(response.code, response.codeType, message)) {
                        continue@response
                    }
                } catch (e: Exception) {
                    // An interceptor that throws is logged and treated as passing, so later
                    // interceptors still run.
                    e.printStackTrace()
                }
            }

            // If no friend ID is found by either route, the message is dropped and nobody is
            // notified.
            val friendId = if (message.from == null || message.to == null) {
                // 缺少收发方时, 从已存储的消息中查询好友ID
                MessageRepository.instance().queryByMessageId(message.id)?.getFriendId()
            } else {
                message.getFriendId()
            } ?: continue

            // Within a group, messages keep the order they had in the input list.
            if (!groups.containsKey(friendId)) {
                groups[friendId] = arrayListOf()
            }
            groups[friendId]?.add(message)
        }

        // 通知ui更新
        context.runOnUiThread {
            // Runs after all responses are processed, so each friend gets one call carrying all of
            // its messages from this batch.
            groups.keys.forEach { key ->
                observable.notifyById(key, groups[key] ?: mutableListOf())
            }
        }
    }

}
