/*
 * Callback for the number list dialog that opens an SMS to the number the user selected.
 */
package com.dalvedor.module.biz.house.customer.activity

import com.dalvedor.module.sdk.utils.PhoneClickHandler

class SendMessageNumberPicked(private val activity: CustomerInfoActivity) : (String) -> Unit {
    override fun invoke(phone: String) {
        PhoneClickHandler.sendMssage(activity, phone)//选中了手机号发短信
    }
}
