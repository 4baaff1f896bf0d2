/*
 * Integer type codes that messages report through IMessage.messageType, kept as top-level
 * constants. The JvmName makes Java callers see them as static fields of IMessageKt rather than of
 * the default IMessageKtKt facade. Each value below is distinct, so a code identifies exactly one
 * constant.
 */
@file:JvmName("IMessageKt")

package com.dalvedor.module.sdk.domain.messages

/**
 * Codes are neither in declared order nor contiguous, so a new type must pick a value not used
 * anywhere in this file.
 */
const val MESSAGE_TYPE_TEXT: Int = 1
const val MESSAGE_TYPE_IMAGE: Int = 2
const val MESSAGE_TYPE_LINK: Int = 3
const val MESSAGE_TYPE_AUDIO: Int = 4
const val MESSAGE_TYPE_MULTI_CMS: Int = 102
const val MESSAGE_TYPE_SINGLE_CMS: Int = 101

const val MESSAGE_TYPE_REPORT_MARK: Int = 134

const val MESSAGE_TYPE_MICROSTATION_ENTRUST: Int = 203
const val MESSAGE_TYPE_MICROSTATION_FEEDBACK: Int = 206
const val MESSAGE_TYPE_MICROSTATION_STATISTICS: Int = 207

const val MESSAGE_TYPE_MODIFY_HOUSE_PRICE: Int = 120

const val MESSAGE_TYPE_MODIFY_HOUSE_STATE: Int = 121

const val MESSAGE_TYPE_MODIFY_CUSTOMER_STATE: Int = 122

const val MESSAGE_TYPE_CONTRACT_TASK_CHANGE: Int = 123  //激活状态变更

const val MESSAGE_TYPE_CONTRACT_TASK_DATE: Int = 124

const val MESSAGE_TYPE_CONTRACT_TASK_OVER: Int = 125

const val MESSAGE_TYPE_COMMUNITY_PASS: Int = 126

const val MESSAGE_TYPE_COMMON_H5: Int = 181

const val MESSAGE_TYPE_COMMON_INNER_CHAIN: Int = 180

const val MESSAGE_TYPE_COMMON: Int = 182

const val MESSAGE_TYPE_APPLY_ADD_FRIEND: Int = 105

const val MESSAGE_TYPE_APPLY_OVERDUE: Int = 104

const val MESSAGE_TYPE_DALVEDOR_COIN: Int = 103

const val MESSAGE_TYPE_HOUSE_ORDER: Int = 204

const val MESSAGE_TYPE_LUCK_DRAW: Int = 205

const val MESSAGE_TYPE_AUTHOR_APPLY: Int = 108

const val MESSAGE_TYPE_DALVEDOR_UNIVERSITY_COMMENT: Int = 107

const val MESSAGE_TYPE_MICROSTATION_STATISTIC: Int = 201

const val MESSAGE_TYPE_ASSISTANT_CLICK_LIKE: Int = 202

const val MESSAGE_TYPE_REMINDER: Int = 119

const val MESSAGE_TYPE_QUESTIONNAIRE: Int = 118

const val MESSAGE_TYPE_OVERDUE_TIME: Int = 10010

const val MESSAGE_TYPE_VR_ORDER: Int = 117

const val MESSAGE_TYPE_DEAL_REPORT: Int = 9000

const val MESSAGE_TYPE_FORCE_LOGOUT: Int = 9001

const val MESSAGE_TYPE_CHANGE_SETTING: Int = 9002

const val MESSAGE_TYPE_COURSE_LIVE: Int = 114

const val MESSAGE_TYPEAUTHOR_MACHINE: Int = 113

const val MESSAGE_TYPE_MICROSTATION_EXPERIENCE: Int = 112

const val MESSAGE_TYPE_APPROVAL_PASS_OR_REJECT: Int = 111

const val MESSAGE_TYPE_APPROVAL: Int = 110

const val MESSAGE_TYPE_DISTRIBUTE_HOUSE: Int = 109

const val MESSAGE_TYPE_DELETE_FRIEND: Int = 106

const val MESSAGE_TYPE_AGENT_APPLY: Int = 132   //代办业务申请

const val MESSAGE_TYPE_AGENT_APPLY_SUCCESS: Int = 131   //代办申请成功

const val MESSAGE_TYPE_AGENT_APPLY_FAIL: Int = 133   //代办申请失败
//顾问进单
const val MESSAGE_TYPE_COLLEGE_TICKET: Int = 130

const val MESSAGE_TYPE_CONTRACT_SIGN: Int = 115
//合同流程运行通知
const val MESSAGE_TYPE_CONTRACT_TASK_COMPLETE: Int = 116

const val MESSAGE_TYPE_ATTENDANCE_GROUP: Int = 300  //系统用来显示考勤分组
//下班打卡
const val MESSAGE_TYPE_ATTENDANCE_RECORD: Int = 301
//漏打卡
const val MESSAGE_TYPE_ATTENDANCE_MISS: Int = 302
//请假打卡
const val MESSAGE_TYPE_ATTENDANCE_STATISTICS: Int = 303
// 服务市集购买服务成功消息
const val MESSAGE_TYPE_BUSINESS_OPERATION: Int = 140

/**
 * Used as messageType by DebugDatabaseMessage; this code and the next sit outside every other
 * value here.
 */
const val MESSAGE_TYPE_DEBUG_DATABASE = 19941111

/**
 * Used as messageType by DebugMsgResponse.
 */
const val MESSAGE_TYPE_DEBUG_RESPONSE = 19941210
