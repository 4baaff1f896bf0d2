/*
 * Maps the masked number chosen in the list dialog back to the real one and starts a virtual phone
 * call with it.
 */
package com.dalvedor.module.biz.house.customer.activity

import com.dalvedor.module.sdk.domain.model.house.HouseCustomer

class VirtualPhoneNumberPicked(
    private val phones: List<String>,
    private val encryptPhones: List<String>,
    private val activity: CustomerInfoActivity,
    private val item: HouseCustomer
) : (String) -> Unit {
    override fun invoke(phone: String) {
        // indexOf takes the first match, so numbers that mask to the same text resolve to the
        // first of them.
        val phoneNumber = phones[encryptPhones.indexOf(phone)]
        activity.goVirtualPhone(phoneNumber, item.customerName)
    }
}
