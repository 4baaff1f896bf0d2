/*
 * Dials a customer's phone. The stored cellphone field is decoded, formatted and split on commas;
 * with more than one number a list dialog lets the user pick, and CallPhoneNumberPicked dials the
 * choice.
 */
package com.dalvedor.module.biz.house.customer.activity

import com.dalvedor.module.sdk.domain.model.house.HouseCustomer
import com.dalvedor.module.sdk.utils.PhoneClickHandler
import com.dalvedor.module_common.dialog.CommonListDialog
import com.dalvedor.module_common.utils.EncodeUtils
import com.dalvedor.module_common.utils.FormatUtils

class CallPhoneAction(private val item: HouseCustomer, private val activity: CustomerInfoActivity) :
    () -> Unit {
    override fun invoke() {
        val phones =
            FormatUtils.formatPhones(EncodeUtils.decodeString(item.cellphone)).split(",")
        // split always yields at least one element, so phones[0] exists when there is a single
        // entry or none.
        if (phones.size > 1) {
            val mDialog = CommonListDialog.create(activity, phones.toMutableList())
            mDialog.onSureClick = CallPhoneNumberPicked(activity)
            mDialog.show()
        } else {
            PhoneClickHandler.call(activity, phones[0])//直接拨打
        }

    }
}
