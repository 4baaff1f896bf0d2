/*
 * Send status codes held in IStatusMessage.sendStatus, exposed to Java as IStatusMessageKt
 * statics.
 */
@file:JvmName("IStatusMessageKt")

package com.dalvedor.module.sdk.domain.messages

const val STATUS_UNSPECIFIED = 0
const val STATUS_SENDING = 1
const val STATUS_SENDED = 2
const val STATUS_SEND_FAILED = 3
const val STATUS_UNREAD = 4
