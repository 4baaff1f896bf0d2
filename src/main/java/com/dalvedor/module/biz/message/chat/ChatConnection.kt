/*
 * Runs one chat session against an IM server over plain HTTP calls and a WebSocket. createSession
 * fetches a token by id and passes it to recreateSession, which stores the session and builds
 * dynamicHost from its host and port. connect, disConnect, createWebSocket and getDisconnectUrl
 * all read session and dynamicHost, so one of those two methods must run first or the lateinit
 * fields throw. createWebSocket must run before send, ping, pong or closeWebSocket, since they use
 * the webSocket it assigns. The two atomic flags are set from OkHttp's listener callbacks and
 * track whether the socket is open and whether the latest attempt failed.
 */
package com.dalvedor.module.biz.message.chat

import android.text.TextUtils

import com.dalvedor.module.sdk.app.Constants
import com.dalvedor.module.sdk.domain.messages.IMessage
import com.dalvedor.module.sdk.domain.messages.MessageBody
import com.dalvedor.module.sdk.domain.messages.msgRemoteGson
import com.dalvedor.module.sdk.domain.messages.parseToJson
import com.dalvedor.module.sdk.domain.messages.MessageResponse
import com.dalvedor.module.sdk.net.NetBean
import com.dalvedor.module.sdk.setting.Session

import com.google.gson.reflect.TypeToken

import java.util.Date
import java.util.concurrent.atomic.AtomicBoolean

import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

import okio.ByteString
import okio.ByteString.Companion.toByteString

class ChatConnection {
    /**
     * Set true in onOpen and false in onClosed or onFailure; isOpened reads it, so closeWebSocket
     * does nothing until onOpen has fired.
     */
    val webSocketCreated = AtomicBoolean(false)
    /**
     * Cleared at each createWebSocket call and set only by onFailure, so it reports on the latest
     * attempt only.
     */
    val webSocketFailed = AtomicBoolean(false)
    lateinit var session:ChatSession
    private lateinit var dynamicHost:String
    private lateinit var webSocket: WebSocket

    /**
     * create Session 获取用户的会话信息。
     */
    fun createSession(id:String):Boolean{
        // Constants.IM_SERVER is used only for this token request; every later URL is built on
        // dynamicHost instead.
        val uri = "${Constants.IM_SERVER}/im/getToken/$id?secret=$secret&appId=YOUR_APP_ID"
        var fullUri = uri
        // City and company are appended only when both are non-empty; if either is empty, neither
        // is sent.
        if (
            !TextUtils.isEmpty(Session.getPKCity()) &&
            !TextUtils.isEmpty(Session.getPKCompany())
        ){
            fullUri = "$uri&pkCity=${Session.getPKCity()}&pkCompany=${Session.getPKCompany()}"
        }
        val request = Request.Builder()
            .url(fullUri)
            .get()
            .build()
        try {
            // execute blocks the calling thread until the reply arrives; a null body throws at !!,
            // which the outer catch turns into false.
            okHttpChatClient.newCall(request).execute().body!!.let {
                //parse from json
                val jsonString = it.string()
                // A malformed body becomes null here rather than an exception, so the method
                // returns false below.
                val netBean = try {
                    msgRemoteGson.fromJson<NetBean<TokenResponse>>(
                        jsonString,
                        object : TypeToken<NetBean<TokenResponse>>() {}.type
                    )
                } catch (e: Exception) {
                    null
                }
                if (netBean == null) {
                    return false
                }
                // If data is null, !! throws, the outer catch returns false, and the previous
                // session is kept.
                recreateSession(ChatSession(netBean.data!!))
            }
            return true
        }catch (e:Exception){
            return false
        }

    }

    //重新修改会话信息
    fun recreateSession(chatSession: ChatSession){
        // Also usable with a session obtained elsewhere; createTimestamp is always overwritten
        // with the current time in milliseconds.
        session = chatSession
        session.createTimestamp = Date().time
        // For example, serverHostName a and serverPort 8080 give a:8080, the host part of every
        // later URL.
        dynamicHost = "${session.serverHostName}:${session.serverPort}"
        ChatLogger.log(dynamicHost)
    }


    //告诉账号服务器已经在聊天室内
    fun connect():Boolean{
        return try {
            val uri = "https://$dynamicHost/im/connect/${session.id}/${session.token}"
            // use closes the response once isSuccessful is read, so only an HTTP 2xx status gives
            // true; any exception gives false through the catch.
            okHttpChatClient.newCall(Request.Builder().url(uri).build()).execute().use { it.isSuccessful }.also {
                ChatLogger.log("connect: isSuccessful:$it")
            }
        }catch (e:Exception){
            false
        }
    }

    //通知服务器离开了聊天室
    fun disConnect():Boolean{
        return try {
            // Same request shape as connect, sent to the disconnect path.
            val uri = getDisconnectUrl()
            okHttpChatClient.newCall(Request.Builder().url(uri).build()).execute().use { it.isSuccessful }.also {
                ChatLogger.log("disConnect: isSuccessful:$it")
            }
        }catch (e:Exception){
            false
        }
    }


    fun createWebSocket(
        onOpen: (() -> Unit)?,
        onMessage: ((MessageResponse<IMessage>) -> Unit)?,
        onByteMessage: ((ByteString) -> Unit)?,
        onClose:((Int)-> Unit)?
    ){
        val uri = "wss://$dynamicHost/websocket?id=${session.id}&token=${session.token}"
        val request = Request.Builder().url(uri).build()
        // Reset before the new attempt so that a failure from an earlier socket does not carry
        // over.
        webSocketFailed.getAndSet(false)
        // newWebSocket returns at once; the listener methods below run later on OkHttp's threads,
        // not the caller's.
        webSocket = okHttpChatClient.newWebSocket(request,object : WebSocketListener(){
            override fun onOpen(webSocket: WebSocket, response: Response) {
                ChatLogger.log("onOpen")
                webSocketCreated.getAndSet(true)
                onOpen?.invoke()
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                ChatLogger.log("onMessage text: $text")
                val messageResponse = try {
                    msgRemoteGson.fromJson<MessageResponse<IMessage>>(text,object : TypeToken<MessageResponse<IMessage>>(){}.type)
                }catch (e:Exception){
                    null
                }
                // Text that fails to parse is dropped: no ack is sent and onMessage is not called.
                if (messageResponse == null)return
                ChatLogger.log("onMessage text parseFromJson : $messageResponse")
                // Only normal messages are acknowledged; all others go straight to the onMessage
                // callback.
                if (messageResponse.isNormalMessage){
                    //收到信息：确认收到
                    val msgContent = messageResponse.message.body!!
                    val fromUser = messageResponse.message.from
                    val toUser = messageResponse.message.to
                    ChatLogger.log("$toUser 收到 $fromUser $msgContent")
                    // The ack swaps from and to so that it goes back to the sender, reuses the
                    // original id and timestamp, and carries type ack with no body.
                    val ackBody = MessageBody<IMessage>(
                        messageResponse.message.id,
                        toUser,
                        fromUser,
                        session.token,
                        "ack",
                        null,
                        null,
                        messageResponse.message.timestamp
                    )
                    webSocket.send(parseToJson(ackBody))
                }
                onMessage?.invoke(messageResponse)
            }

            override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
                ChatLogger.log("omMessage byte ${String(bytes.toByteArray())}")
                // A ping frame gets a pong first, but every binary frame, ping included, is still
                // passed to onByteMessage.
                if (isPing(bytes)) pong()
                onByteMessage?.invoke(bytes)
            }

            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                ChatLogger.log("onClosing $code $reason")
            }

            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                // Cleared before onClose runs, so the callback already sees isOpened as false.
                webSocketCreated.getAndSet(false)
                onClose?.invoke(code)
                ChatLogger.log("onClosed $code $reason")
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                // closeWebSocket acts only if onOpen had fired, because it runs before the flags
                // are updated here.
                closeWebSocket()
                t.printStackTrace()
                webSocketCreated.getAndSet(false)
                webSocketFailed.getAndSet(true)
                ChatLogger.log("onFailure $t")
            }
        })
    }

    //send text
    fun send(pkUser:String,message:IMessage){
        // Each call gets a new random id from createMsgId, with the session id as sender and type
        // msg.
        val body = MessageBody(createMsgId(),session.id,pkUser,session.token,"msg",message,null,null)
        ChatLogger.log("send: ${parseToJson(body)}")
        webSocket.send(parseToJson(body))
    }
    fun send(messageBody: MessageBody<out IMessage>){
        // Keeps the caller's id, from, to and body, but always replaces the token with the current
        // session's and the type with msg.
        val body = MessageBody<IMessage>(messageBody.id,messageBody.from,messageBody.to,session.token,"msg",messageBody.body,null,null)
        ChatLogger.log("send: ${parseToJson(body)}")
        webSocket.send(parseToJson(body))
    }

    fun ping(){
        // Sent as a binary frame, which is the form isPing and isPong compare against.
        val byte = "ping".toByteArray()
        webSocket.send(byte.toByteString(0,byte.size))
    }

    fun pong(){
        val byte = "pong".toByteArray()
        webSocket.send(byte.toByteString(0,byte.size))
    }

    /**
     * 关闭Socket，仅在已打开时以1000正常关闭。
     */
    fun closeWebSocket(){
        // Nothing is sent before onOpen or after close, so repeated calls are harmless; 1000 is
        // the WebSocket normal-closure code.
        if (!isOpened())return
        webSocket.close(1000,"intent to close")
    }

    /**
     * webSocket 是否已经打开？
     */
    fun isOpened():Boolean{
        return  webSocketCreated.get()
    }

    /**
     * Throws if session or dynamicHost has not been set yet.
     */
    fun getDisconnectUrl() = "https://$dynamicHost/im/disconnect/${session.id}/${session.token}"

}
