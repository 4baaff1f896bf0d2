/*
 * Static helpers for approval-related network work, plus one string utility. sendSystemMessage
 * posts a system message to a list of users and calls back only on a successful reply.
 * getApprovalUsers first checks the locally stored approval setting through queryApproval, and
 * asks the client server for approvers only when that setting exists and is enabled. It hands the
 * outcome to the caller as a Triple. cutDetailInfo works on its own and strips one bracketed
 * section from a text.
 */
package com.dalvedor.module.sdk.net

import android.text.TextUtils

import com.dalvedor.module.sdk.db.SQLiteManager
import com.dalvedor.module.sdk.domain.entity.ApprovalSettingEntity
import com.dalvedor.module.sdk.domain.messages.IMessage
import com.dalvedor.module.sdk.domain.model.SendSystemMessageToUserModel
import com.dalvedor.module.sdk.net.apis.approval.ApprovalApi
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module_common.utils.toast

import kotlin.jvm.JvmStatic

/**
 * 发送消息推送
 */
class SendSystemMessageToUser {
    companion object {
        @JvmStatic
        fun sendSystemMessage(
            messageType: Int,
            message: IMessage,
            users: ArrayList<String>,
            callBack: (() -> Unit)? = null
        ) {
            val model = SendSystemMessageToUserModel(users, messageType, message)
            ApiManager.getInstance().getHouseDetailService()
                .sendSystemMessageToUser(model)
                .compose(RxKtSchedulers.transform("sendSystemMessage"))
                .doOnNext {
                    // The optional callback runs only when the reply's isok flag is true. A failed
                    // reply or a network error leaves the callback uncalled.
                    if (it.isok && callBack != null)
                        callBack()
                }
                .subscribe(RxKtSchedulers.getObservable())
        }

        @JvmStatic
        fun queryApproval(type: Int): ApprovalSettingEntity? {
            // The local query is limited to the current session's company, so one type can hold
            // different settings per company. The result is nullable, and getApprovalUsers treats
            // null like a disabled setting.
            val pkCompany = Session.getPKCompany()
            return SQLiteManager.queryRawOne(
                ApprovalSettingEntity::class.java,
                "where type=${type} and pkCompany ='$pkCompany'"
            )
        }

        @JvmStatic
        fun getApprovalUsers(
            type: Int,
            level: Int,
            pkObject: String,
            houseType: Int,
            callBack: (Triple<Int, Int, ArrayList<String>>) -> Unit,
        ) {
            val approvalSettingEntity = queryApproval(type)
            // A missing or disabled setting ends the call with no request: the callback receives
            // (0, 1, empty list).
            if (approvalSettingEntity == null || !approvalSettingEntity.enabled) {
                callBack(Triple(0, 1, arrayListOf()))
                return
            }

            // An empty pkObject is replaced by a fixed all-zero identifier string before the
            // request is sent.
            val object2 = if (pkObject.isEmpty()) "00000000-0000-0000-0000-000000000000"
            else pkObject
            ApiManager.getInstance()
                .getApiMenu(Session.ClientServer, ApprovalApi::class.java)
                .getApprovalUsers(
                    type,
                    level,
                    object2,
                    houseType
                )
                .compose(RxKtSchedulers.transform("sendSystemMessage"))
                .doOnNext {
                    // On success with a non-null list, the callback receives (1, 1, list) for an
                    // empty list and (1, 0, list) otherwise. A null list leaves the callback
                    // uncalled, and a failed reply only toasts its msg when one is present.
                    if (it.isOk) {
                        val approvers = it.data
                        if (approvers != null) {
                            callBack(Triple(1, if (approvers.isEmpty()) 1 else 0, approvers))
                        }
                    } else {
                        it.msg?.toast()
                    }
                }
                .subscribe(RxKtSchedulers.getObservable())
        }

        /**
         * Removes the text from the first '(' through the first ')', both brackets included. For
         * example, 'Tower A(3F)Unit 2' becomes 'Tower A' + 'Unit 2' = 'Tower AUnit 2'. Empty input
         * gives an empty string, and text missing either bracket is returned unchanged.
         */
        @JvmStatic
        fun cutDetailInfo(houseInfo: String): String {
            return if (TextUtils.isEmpty(houseInfo)) {
                ""
            } else if (houseInfo.contains("(") && houseInfo.contains(")")) {
                val substring =
                    houseInfo.substring(0, houseInfo.indexOf("("))
                val substring2 =
                    houseInfo.substring(houseInfo.indexOf(")") + 1, houseInfo.length)
                substring + substring2
            } else houseInfo
        }
    }
}
