package com.dalvedor.module.biz.house.housedetail.views.activities

import com.dalvedor.module.sdk.domain.model.house.HouseCustomer
import com.dalvedor.module_common.utils.EncodeUtils
import kotlin.jvm.internal.Lambda

/**
 * Stateless transform that decodes the stored cellphone before it is joined into the
 * comma-separated phone list.
 */
internal object HouseDetailActivityModifyOwnerPhone1_1_phone1 : Lambda<CharSequence>(1), Function1<HouseCustomer, CharSequence> {
    override operator fun invoke(it: HouseCustomer) = EncodeUtils.decodeString(it.cellphone)
}
