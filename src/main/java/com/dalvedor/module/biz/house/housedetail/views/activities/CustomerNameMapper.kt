/*
 * Maps a house customer to its name; AddExceptionTrackAction comma-joins these.
 */
package com.dalvedor.module.biz.house.housedetail.views.activities

import com.dalvedor.module.sdk.domain.model.house.HouseCustomer

internal object CustomerNameMapper : (HouseCustomer) -> CharSequence {
    override fun invoke(customer: HouseCustomer): CharSequence {
        return customer.customerName
    }
}
