/*
 * Holds the pieces ChatConnection shares: one OkHttp client, the query secret, ping and pong frame
 * checks, and UUID message ids, plus a blocking helper that posts one message as JSON.
 */
@file:JvmName("ChatConnectionKt")

package com.dalvedor.module.biz.message.chat

import com.dalvedor.module.sdk.app.Constants
import com.dalvedor.module.sdk.domain.messages.IMessage
import com.dalvedor.module.sdk.domain.messages.MessageBody
import com.dalvedor.module.sdk.domain.messages.parseToJson
import com.dalvedor.module.sdk.net.retrofit.OKHttpFactory

import java.util.UUID

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

import okio.ByteString

const val secret = "YOUR_IM_SECRET"
/**
 * Created once when this file's class loads, and shared by every HTTP call and WebSocket.
 */
val okHttpChatClient: OkHttpClient = OKHttpFactory.getInstance(30,30,30,false,false,false)
/**
 * Decodes the whole frame with the default charset, so only a frame that is exactly ping matches.
 */
fun isPing(byte: ByteString) = "ping" == String(byte.toByteArray())
fun isPong(byte: ByteString) = "pong" == String(byte.toByteArray())
fun createMsgId() = UUID.randomUUID().toString()
fun sendMessageInTest(messageBody: MessageBody<IMessage>):Response{
    // Port 10250 is appended directly after IM_SERVER.
    val uri = "${Constants.IM_SERVER}:10250/im/sendSingle"
    val body = parseToJson(messageBody).toRequestBody("application/json".toMediaTypeOrNull())
    val request = Request.Builder().url(uri).header("ContentType","application/json").post(body).build()
    // Blocks until the reply arrives and returns the still-open Response for the caller to close.
    return okHttpChatClient.newCall(request).execute()
}
