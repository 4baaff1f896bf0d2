/*
 * Carries a related approval count and an other-adding flag, defaulting to 0 and false.
 */
package com.dalvedor.module.biz.house.list.main

import com.dalvedor.module.sdk.domain.entity.BaseEntity

data class AddOrUpdateHouseResponse(
    var RelatedApprovalCount:Int=0,
    var HasOtherAdding: Boolean=false
): BaseEntity()
