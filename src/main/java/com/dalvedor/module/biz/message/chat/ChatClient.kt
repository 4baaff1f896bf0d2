package com.dalvedor.module.biz.message.chat

import android.content.Context
import com.dalvedor.module.sdk.domain.messages.IMessage
import com.dalvedor.module.sdk.domain.messages.MessageBody
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.Session
import java.util.Timer
import java.util.concurrent.Executors
import kotlin.concurrent.timer

/**
 * 聊天客户端：持有当前用户的连接，收到的消息交给 MessageDispatcher 分发给观察者。
 * 连接与断开在单独的线程中依次执行，因为 ChatDelegate 的 start/stop 会阻塞到完成为止。
 */
class ChatClient private constructor() {

    val observable = ChatObservable()

    private val executor = Executors.newSingleThreadExecutor()

    @Volatile
    private var delegate: ChatDelegate? = null

    private var pingTimer: Timer? = null

    companion object {
        // 30 秒发送一次心跳
        private const val PING_PERIOD = 30 * 1000L

        private val instance by lazy { ChatClient() }

        @JvmStatic
        fun instance() = instance
    }

    fun start(context: Context) {
        val app = context.applicationContext
        executor.execute {
            if (delegate != null) return@execute
            val pkUser = Session.getPKUser()
            if (pkUser.isNullOrEmpty()) return@execute
            MessageDispatcher.init()
            val chatDelegate = ChatDelegate(pkUser)
            chatDelegate.onOpen = { pullUnreadMessages(app) }
            chatDelegate.onMessage = { MessageDispatcher.dispatchResponses(app, listOf(it), observable) }
            // 非主动关闭时重新连接
            chatDelegate.onClose = {
                if (delegate === chatDelegate) {
                    delegate = null
                    start(app)
                }
            }
            delegate = chatDelegate
            chatDelegate.start(app)
            pingTimer?.cancel()
            pingTimer = timer("chat-ping", true, PING_PERIOD, PING_PERIOD) {
                if (chatDelegate.isOpened()) chatDelegate.ping()
            }
        }
    }

    fun stop(context: Context) {
        val app = context.applicationContext
        executor.execute {
            val chatDelegate = delegate ?: return@execute
            delegate = null
            pingTimer?.cancel()
            pingTimer = null
            chatDelegate.stop(app)
        }
    }

    fun isConnected() = delegate?.isOpened() == true

    /**
     * 发送给 pkUser，连接未打开时不发送
     */
    fun sendMessage(pkUser: String, message: IMessage) {
        val chatDelegate = delegate ?: return
        if (chatDelegate.isOpened()) chatDelegate.sendForTest(pkUser, message)
    }

    fun sendMessage(messageBody: MessageBody<out IMessage>) {
        val chatDelegate = delegate ?: return
        if (chatDelegate.isOpened()) chatDelegate.send(messageBody)
    }

    /**
     * 连接打开后拉取离线期间的未读消息
     */
    private fun pullUnreadMessages(context: Context) {
        chatMessageApi.getUnreadChatMessages(Session.getPKUser(), Session.getPKCity())
            .subscribeOn(RxKtSchedulers.io())
            .doOnNext { MessageDispatcher.dispatchBodies(context, it.data, observable) }
            .subscribe(RxKtSchedulers.getObservable())
    }
}
