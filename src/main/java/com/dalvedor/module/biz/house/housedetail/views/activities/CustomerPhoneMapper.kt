/*
 * Maps a house customer to its cellphone decoded by EncodeUtils.decodeString;
 * AddExceptionTrackAction comma-joins these.
 */
package com.dalvedor.module.biz.house.housedetail.views.activities

import com.dalvedor.module.sdk.domain.model.house.HouseCustomer
import com.dalvedor.module_common.utils.EncodeUtils

internal object CustomerPhoneMapper : (HouseCustomer) -> CharSequence {
    override fun invoke(customer: HouseCustomer): CharSequence {
        return EncodeUtils.decodeString(customer.cellphone)
    }
}
