/*
 * Maps a HouseCustomerModel to the decoded form of its cellphone field through
 * EncodeUtils.decodeString, as one stateless shared function object.
 */
package com.dalvedor.module.biz.house.addedit

import com.dalvedor.module.sdk.domain.model.HouseCustomerModel
import com.dalvedor.module_common.utils.EncodeUtils
import kotlin.jvm.internal.Lambda

internal object CheckFieldPhone : Lambda<CharSequence>(1), Function1<HouseCustomerModel, CharSequence> {
    override fun invoke(item: HouseCustomerModel) = EncodeUtils.decodeString(item.cellphone)
}
