/*
 * Callback for the number list dialog that dials whichever number the user selected.
 */
package com.dalvedor.module.biz.house.customer.activity

import com.dalvedor.module.sdk.utils.PhoneClickHandler

class CallPhoneNumberPicked(private val activity: CustomerInfoActivity) :
    (String) -> Unit {
    override fun invoke(phone: String) {
        PhoneClickHandler.call(activity, phone)//直接拨打
    }
}
