/*
 * Keeps a list of chat observers without duplicates and delivers message batches to those
 * subscribed to a given id.
 */
package com.dalvedor.module.biz.message.chat

import android.text.TextUtils

import com.dalvedor.module.sdk.domain.messages.IMessage
import com.dalvedor.module.sdk.domain.messages.MessageBody

class ChatObservable() {
    val observers = mutableListOf<ChatObserver>()

    fun addObserver(observer: ChatObserver) {
        if (!observers.contains(observer)) {
            observers.add(observer)
        }
    }

    fun removeObserver(observer: ChatObserver) {
        observers.remove(observer)
    }

    /**
     * An observer with an empty subscribeId receives every batch; any other observer receives only
     * batches whose id matches exactly.
     */
    fun notifyById(id: String, messageBody: MutableList<MessageBody<IMessage>>) {
        observers.forEach {
            if (TextUtils.isEmpty(it.subscribeId()) || it.subscribeId() == id)
            it.notify(messageBody)
        }
    }
}
