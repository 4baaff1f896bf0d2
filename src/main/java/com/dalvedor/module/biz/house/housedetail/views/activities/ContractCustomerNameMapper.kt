/*
 * Maps a house customer to its customerName, usable as a joinToString transform.
 */
package com.dalvedor.module.biz.house.housedetail.views.activities

import com.dalvedor.module.sdk.domain.model.house.HouseCustomer

internal object ContractCustomerNameMapper : (HouseCustomer) -> CharSequence {
    override fun invoke(customer: HouseCustomer): CharSequence {
        return customer.customerName
    }
}
