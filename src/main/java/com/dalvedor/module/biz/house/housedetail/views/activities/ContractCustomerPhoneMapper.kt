/*
 * Maps a house customer to its cellphone, run through EncodeUtils.decodeString so the stored value
 * comes back decoded.
 */
package com.dalvedor.module.biz.house.housedetail.views.activities

import com.dalvedor.module.sdk.domain.model.house.HouseCustomer
import com.dalvedor.module_common.utils.EncodeUtils

internal object ContractCustomerPhoneMapper : (HouseCustomer) -> CharSequence {
    override fun invoke(customer: HouseCustomer): CharSequence {
        return EncodeUtils.decodeString(customer.cellphone)
    }
}
