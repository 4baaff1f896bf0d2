/*
 * Maps a customer to its raw cellphone field, with no decoding.
 */
package com.dalvedor.module.biz.house.customer.activity

import com.dalvedor.module.sdk.domain.model.house.HouseCustomer

object CellphoneText : (HouseCustomer) -> CharSequence {
    override fun invoke(user: HouseCustomer) = user.cellphone
}
