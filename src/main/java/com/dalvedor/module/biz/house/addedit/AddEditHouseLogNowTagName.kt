/*
 * Function object that returns a HouseTagsEntity's houseTagName as a CharSequence; it keeps no
 * state, so one shared instance serves every call.
 */
package com.dalvedor.module.biz.house.addedit

import com.dalvedor.module.sdk.domain.entity.HouseTagsEntity
import kotlin.jvm.internal.Lambda

internal object AddEditHouseLogNowTagName : Lambda<CharSequence>(1), Function1<HouseTagsEntity, CharSequence> {
    override fun invoke(it: HouseTagsEntity): CharSequence = it.houseTagName
}
