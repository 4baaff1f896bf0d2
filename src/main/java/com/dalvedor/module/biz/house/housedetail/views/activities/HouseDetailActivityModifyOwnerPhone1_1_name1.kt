package com.dalvedor.module.biz.house.housedetail.views.activities

import com.dalvedor.module.sdk.domain.model.house.HouseCustomer
import kotlin.jvm.internal.Lambda

/**
 * Stateless transform for joinToString that returns each customer's name unchanged.
 */
internal object HouseDetailActivityModifyOwnerPhone1_1_name1 : Lambda<CharSequence>(1), Function1<HouseCustomer, CharSequence> {
    override operator fun invoke(it: HouseCustomer) = it.customerName

}
