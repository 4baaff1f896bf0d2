/*
 * Runs one chat connection through its life. start reuses the session saved in shared preferences
 * if it is younger than 270 s; otherwise it creates and connects a new session. It then opens the
 * web socket and stores the disconnect URL. stop closes the socket, then saves or deletes the
 * session depending on what disConnect returns. Both methods block the calling thread by polling
 * with sleeps. Assign the four callbacks before start, because createWebSocket receives their
 * values at that moment and later assignments do not reach the open socket.
 */
package com.dalvedor.module.biz.message.chat

import android.content.Context

import com.dalvedor.module.sdk.domain.messages.IMessage
import com.dalvedor.module.sdk.domain.messages.MessageBody
import com.dalvedor.module.sdk.domain.messages.MessageResponse
import com.dalvedor.module.sdk.domain.messages.msgRemoteGson
import com.dalvedor.module.sdk.domain.messages.parseToJson

import com.google.gson.reflect.TypeToken

import okio.ByteString

import java.util.Date

class ChatDelegate(
    val id: String
) {
    /**
     * Gives blockRetry the number of milliseconds to sleep before it polls again.
     */
    interface TimerStepStrategy {
        fun get(): Long
    }

    /**
     * Doubles on each call, giving 2000, 4000, 8000 ms and so on with no upper limit; each new
     * instance starts again at 2000.
     */
    class PowerStepStrategy() : TimerStepStrategy {
        var i: Long = 1

        override fun get(): Long {
            i *= 2
            return i * 1000
        }

        fun reset() {
            i = 1
        }
    }

    class ConstantStepStrategy(private val period: Long = 200) : TimerStepStrategy {
        override fun get(): Long {
            return period
        }
    }

    val connection = ChatConnection()

    /**
     * Polls predic and sleeps between attempts until it returns true, with no attempt limit; the
     * first poll happens before any sleep, so an immediate success costs no wait.
     */
    private fun blockRetry(
        timerStepStrategy: TimerStepStrategy = PowerStepStrategy(),
        predic: () -> Boolean
    ) {
        while (!predic()) {
            Thread.sleep(timerStepStrategy.get())
        }
    }

    var onOpen: (() -> Unit)? = null

    var onMessage: ((MessageResponse<IMessage>) -> Unit)? = null

    var onByteMessage: ((ByteString) -> Unit)? = null

    var onClose: ((Int) -> Unit)? = null

    /**
     * Added to a saved session's age in needRecreateSession; for example, 60000 makes a session
     * saved 4 minutes ago count as 5 minutes old, which forces a new session.
     */
    private var deltaTime: Long = 0

    fun getDeltaTime(): Long {
        return deltaTime
    }

    fun setDeltaTime(dt: Long) {
        deltaTime = dt
    }

    companion object {
        private fun resetSession(context: Context, id: String) {
            context.getSharedPreferences("chatMessage", Context.MODE_PRIVATE)
                .edit()
                .remove("session:$id")
                .apply()
        }

        /**
         * Stamps the passed session with the current time before storing it, so its age is counted
         * from this save.
         */
        fun saveSession(context: Context, session: ChatSession) {
            session.createTimestamp = Date().time
            context.getSharedPreferences("chatMessage", Context.MODE_PRIVATE)
                .edit()
                .putString("session:${session.id}", parseToJson(session))
                .apply()
        }

        /**
         * A missing or unparsable entry gives null because parse errors are caught, and a null
         * makes start create a fresh session.
         */
        private fun getLastSession(context: Context, id: String): ChatSession? {
            val sessionStr = context.getSharedPreferences("chatMessage", Context.MODE_PRIVATE)
                .getString("session:$id", "")!!

            return try {
                msgRemoteGson.fromJson<ChatSession>(
                    sessionStr,
                    object : TypeToken<ChatSession>() {}.type
                )
            } catch (e: Exception) {
                null
            }
        }

        private fun needRecreateSession(lastSession: ChatSession?, deltaTime: Long = 0): Boolean {
            if (lastSession == null)
                return true
            // (4 * 60 + 30) * 10_00 is 270000 ms. A session saved at t is reused at t + 200000
            // with deltaTime 0, and recreated from t + 270000.
            return Date().time - lastSession.createTimestamp + deltaTime >= (4 * 60 + 30) * 10_00
        }

        fun saveDisConnectUrl(context: Context, url: String) {
            context.getSharedPreferences("chatMessage", Context.MODE_PRIVATE)
                .edit()
                .putString("disconnectUrl", url)
                .apply()
        }
    }

    fun start(context: Context) {
        val prevSession = getLastSession(context, id)

        if (needRecreateSession(prevSession, deltaTime)) {
            ChatLogger.log("createSession: $id")
            // Creation and connection are each retried with their own doubling backoff until they
            // return true.
            blockRetry { connection.createSession(id) }

            blockRetry { connection.connect() }
        } else {
            ChatLogger.log("recreateSession: $prevSession")

            // prevSession is non-null here, because needRecreateSession returns true for null.
            connection.recreateSession(prevSession!!)
        }

        // Waits in 200 ms steps until the socket opens or its handshake fails, and creates it again
        // after a failure, so the disconnect URL read next belongs to an open connection.
        blockRetry {
            connection.createWebSocket(onOpen, onMessage, onByteMessage, onClose)
            blockRetry(ConstantStepStrategy()) { connection.isOpened() || connection.webSocketFailed.get() }
            connection.isOpened()
        }

        // Stored under a single fixed key, so the delegate started last overwrites it whatever its
        // id.
        saveDisConnectUrl(context, connection.getDisconnectUrl())
    }

    fun stop(context: Context) {
        connection.closeWebSocket()
        // Waits in 200 ms steps until the socket reports closed, and only then disconnects.
        blockRetry(ConstantStepStrategy()) { !connection.isOpened() }

        // A false result keeps the session for a later start inside the 270 s window; true removes
        // it.
        if (!connection.disConnect()) {
            saveSession(context, connection.session)
            ChatLogger.log("saveSession: ${connection.session}")
        } else {
            resetSession(context, id)
        }
    }

    fun sendForTest(pkUser: String, message: IMessage) {
        connection.send(pkUser, message)
    }

    fun send(message: MessageBody<out IMessage>) {
        connection.send(message)
    }

    fun ping() {
        connection.ping()
    }

    fun isOpened() = connection.isOpened()
}
