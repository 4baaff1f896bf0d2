/*
 * Maps a customer to their cellphone after decoding it with EncodeUtils. Its body is identical to
 * CustomerPhoneSelector, so it gives the same result.
 */
package com.dalvedor.module.biz.house.addedit

import com.dalvedor.module.sdk.domain.model.house.HouseCustomer
import com.dalvedor.module_common.utils.EncodeUtils

internal object ClickHandlerPhoneSelector : Function1<HouseCustomer, CharSequence> {

    override fun invoke(customer: HouseCustomer): String = EncodeUtils.decodeString(customer.cellphone)
}
