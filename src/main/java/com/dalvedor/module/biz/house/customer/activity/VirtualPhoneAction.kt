/*
 * Starts a virtual phone call to a customer from its decoded, formatted and comma-split cellphone
 * field. With several numbers the dialog shows each one passed through PhoneClickHandler.encrypt,
 * and VirtualPhoneNumberPicked maps the chosen masked entry back to the real number.
 */
package com.dalvedor.module.biz.house.customer.activity

import com.dalvedor.module.sdk.domain.model.house.HouseCustomer
import com.dalvedor.module.sdk.utils.PhoneClickHandler
import com.dalvedor.module_common.dialog.CommonListDialog
import com.dalvedor.module_common.utils.EncodeUtils
import com.dalvedor.module_common.utils.FormatUtils

class VirtualPhoneAction(private val item: HouseCustomer, private val activity: CustomerInfoActivity) :
    () -> Unit {
    override fun invoke() {
        val phones = FormatUtils.formatPhones(EncodeUtils.decodeString(item.cellphone)).split(",")
        if (phones.size > 1) {
            // Built in the same order as phones, because the picker maps back by index.
            val encryptPhones = mutableListOf<String>()
            phones.forEach { phone ->
                encryptPhones.add(PhoneClickHandler.encrypt(phone))
            }
            val mDialog = CommonListDialog.create(activity, encryptPhones)
            mDialog.onSureClick = VirtualPhoneNumberPicked(phones, encryptPhones, activity, item)
            mDialog.show()
        } else {
            activity.goVirtualPhone(phones[0], item.customerName)
        }

    }
}
