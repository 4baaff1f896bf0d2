/*
 * Builds ChatMessageApi instances on a Retrofit based at Session.SyncServer, using msgRemoteGson
 * and the RxJava2 adapter over the shared ApiManager client.
 */
@file:JvmName("ChatMessageApiKt")

package com.dalvedor.module.biz.message.chat

import com.dalvedor.module.sdk.domain.messages.msgRemoteGson
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.setting.Session

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

fun getChatMessageApi(): ChatMessageApi {
    return createMessageRetrofit(Session.SyncServer).create(ChatMessageApi::class.java)
}

/**
 * The same API for callers that read it as a property.
 */
val chatMessageApi: ChatMessageApi
    /**
     * Each read builds a new Retrofit and proxy and picks up the current SyncServer.
     */
    @JvmName("chatMessageApiProperty") get() = getChatMessageApi()

/**
 * If the path of baseUrl does not end in "/", Retrofit's builder throws.
 */
fun createMessageRetrofit(baseUrl: String): Retrofit {
    return Retrofit.Builder()
        .baseUrl(baseUrl)
        .addConverterFactory(GsonConverterFactory.create(msgRemoteGson))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .client(
            ApiManager.getInstance().client
        ).build()
}
