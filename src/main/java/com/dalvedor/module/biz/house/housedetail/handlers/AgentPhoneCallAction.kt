/*
 * Dismisses the handler's bottom dialog first, then dials or texts ownerPhone according to the
 * chosen item's key.
 */
package com.dalvedor.module.biz.house.housedetail.handlers

import android.content.Context

import com.dalvedor.module.sdk.ui.bottomdialog.DataBean
import com.dalvedor.module.sdk.utils.PhoneClickHandler

/**
 * call       拨号
 * text       短信
 */
internal class AgentPhoneCallAction(
    private val handler: HouseClickHandler,
    private val data: DataBean,
    private val ownerPhone: String,
) {
    fun run() {
        handler.bottomDialog.dismiss()
        // Any key other than call or text only dismisses the dialog and does nothing else.
        when (data.key) {
            "call"->{
                PhoneClickHandler.call(handler.activity as Context, ownerPhone)
            }

            "text", ->{
                PhoneClickHandler.sendMssage(handler.activity as Context, ownerPhone)
            }
        }

    }
}
