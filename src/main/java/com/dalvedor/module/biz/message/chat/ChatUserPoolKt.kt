/*
 * Holds the user-type codes that ChatUserPool returns and the fixed ids its init seeds as SNS
 * users, exposed to Java under the ChatUserPoolKt class.
 */
@file:JvmName("ChatUserPoolKt")

package com.dalvedor.module.biz.message.chat

const val USER_TYPE_DALVEDOR=1

const val USER_TYPE_SNS=2
//服务器无记录的用户提示
const val USER_NO_RECORD=3

/**
 * All six ids in this group are preloaded into ChatUserPool's SNS set.
 */
const val UUIDForCustomer="00000000-0000-0000-0000-000000000001"
//提醒
const val UUIDForRemind="00000000-0000-0000-0000-000000000002"
//我的同事
const val UUIDForMyColleague="00000000-0000-0000-0000-000000000003"
//邮件
const val UUIDForEmail="00000000-0000-0000-0000-000000000004"
//助手
const val UUIDForAssistant="00000000-0000-0000-0000-000000000005"
//默认常量
const val UUIDDefaultValue="00000000-0000-0000-0000-000000000000"
