package com.dalvedor.dynamic

import com.dalvedor.dynamic.model.PublishMessageModel
import com.dalvedor.module.sdk.domain.messages.MsgVrOrder
import com.dalvedor.module.sdk.domain.model.SystemMessageModel
import com.dalvedor.module.sdk.net.apis.house.HouseDetailApi
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.Session

/**
 * Fire-and-forget: runs on the io scheduler and the caller gets no result or error back.
 */
fun sendPublishMessage(message: PublishMessageModel) {
    ApiManager.getInstance().getDefaultApiMenu(Session.SyncServer, Api::class.java).sendPublishMessage(message)
            .subscribeOn(RxKtSchedulers.io())
            .subscribe(RxKtSchedulers.getObservable())
}

fun sendMessage(toUser: String, message: String, vrOrderId: Int, orderStatus: Int, houseInfo: String) {
    val order = MsgVrOrder(message, vrOrderId, orderStatus, houseInfo)
    // The message goes to exactly one recipient, and its type comes from the order.
    val model = SystemMessageModel(listOf(toUser), order.messageType, order)
    ApiManager.getInstance().getDefaultApiMenu(Session.SyncServer, HouseDetailApi::class.java).sendSystemMessageToUser(model)
            .subscribeOn(RxKtSchedulers.io())
            .subscribe(RxKtSchedulers.getObservable())

}

fun getAuthorization(token: String): String {
    return "Bearer $token"
}
