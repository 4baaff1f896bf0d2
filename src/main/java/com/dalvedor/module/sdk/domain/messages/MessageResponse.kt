/*
 * Wraps a server push in an envelope of result code, code type and message body, and sorts it into
 * normal message, delivery receipt, online or offline callback. The companion predicates test raw
 * fields so callers can classify data without building a response. The instance properties pass
 * this response's code and codeType, plus the body's ope or isOnline, to those predicates.
 */
package com.dalvedor.module.sdk.domain.messages

import com.dalvedor.module.sdk.domain.entity.BaseEntity
import com.dalvedor.module.sdk.setting.Session

data class MessageResponse<out T : IMessage>(

    val code: Int,

    val codeMsg: String,

    val codeType: String,

    val message: MessageBody<out T>

) : BaseEntity() {

    companion object {

        /**
         * Needs code 1, codeType "normal" and ope "msg". With ope "ack" the same code and type
         * match isReceiveSuccess instead, so both can never be true at once.
         */
        @JvmStatic
        fun isNormalMessage(code: Int, codeType: String, ope: String?) = code == 1 && codeType == "normal" && ope == "msg"

        /**
         * 不在线，表示消息进入到离线消息库；
         *
         * 在线，表示消息己正常推送；
         */
        @JvmStatic
        fun isOnlineCallback(code: Int, codeType: String, isOnline: Int?) = code == 1 && codeType == "callback" && isOnline != null && isOnline == 1

        /**
         * For code 1 and "callback": isOnline 0 matches here, 1 matches isOnlineCallback, and null
         * matches neither.
         */
        @JvmStatic
        fun isOfflineCallback(code: Int, codeType: String, isOnline: Int?) = code == 1 && codeType == "callback" && isOnline != null && isOnline == 0

        @JvmStatic
        fun isReceiveSuccess(code: Int, codeType: String, ope: String?) = code == 1 && codeType == "normal" && ope == "ack"

        /**
         * Compares pkFrom against the user key of the current session.
         */
        @JvmStatic
        fun isSendFromMe(pkFrom: String?) = Session.getPKUser() == pkFrom
    }

    /**
     * Each of these properties is computed again on every read from the current fields.
     */
    val isNormalMessage get() = isNormalMessage(code, codeType, message.ope)

    /**
     * 不在线，表示消息进入到离线消息库；
     *
     * 在线，表示消息己正常推送；
     */
    val isOnlineCallback get() = isOnlineCallback(code, codeType, message.isOnline)

    val isOfflineCallback get() = isOfflineCallback(code, codeType, message.isOnline)

    val isReceiveSuccess get() = isReceiveSuccess(code, codeType, message.ope)
}
