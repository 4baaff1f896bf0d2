/*
 * Maps a customer to its cellphone field passed through EncodeUtils.decodeString, as a reusable
 * function object.
 */
package com.dalvedor.module.biz.house.customer.activity

import com.dalvedor.module.sdk.domain.model.house.HouseCustomer
import com.dalvedor.module_common.utils.EncodeUtils

object CellphoneDecoder : (HouseCustomer) -> CharSequence {
    override fun invoke(user: HouseCustomer) = EncodeUtils.decodeString(user.cellphone)
}
