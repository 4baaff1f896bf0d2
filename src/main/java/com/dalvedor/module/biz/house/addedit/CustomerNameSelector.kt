/*
 * Maps a customer to their name. It is the transform the track action uses to build the
 * comma-separated customer names.
 */
package com.dalvedor.module.biz.house.addedit

import com.dalvedor.module.sdk.domain.model.house.HouseCustomer

internal object CustomerNameSelector : Function1<HouseCustomer, CharSequence> {

    override fun invoke(customer: HouseCustomer): String = customer.customerName
}
