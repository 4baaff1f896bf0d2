/*
 * Shared integer constants 301 and 302, grouped under a fixed JVM class name.
 */
@file:JvmName("MicroChatClientListFragmentKt")

package com.dalvedor.module.biz.message.microChat.fragment

const val REQUEST_CODE_ENTER_CHAT = 301
const val REQUEST_CODE_ENTER_CHAT_PERSON_NOTE = 302
