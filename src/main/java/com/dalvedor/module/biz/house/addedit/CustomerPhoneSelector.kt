/*
 * Maps a customer to their cellphone after decoding it with EncodeUtils. It is the transform for
 * the comma-separated phone string.
 */
package com.dalvedor.module.biz.house.addedit

import com.dalvedor.module.sdk.domain.model.house.HouseCustomer
import com.dalvedor.module_common.utils.EncodeUtils

internal object CustomerPhoneSelector : Function1<HouseCustomer, CharSequence> {

    override fun invoke(customer: HouseCustomer): String = EncodeUtils.decodeString(customer.cellphone)
}
