@file:JvmName("MsgDalvedorCoinKt")

package com.dalvedor.module.sdk.domain.messages

/**
 * Java sees these on MsgDalvedorCoinKt; compile-time constants are inlined at use sites.
 */
const val TYPE_INCOME = 1
const val TYPE_EXPEND = 2
