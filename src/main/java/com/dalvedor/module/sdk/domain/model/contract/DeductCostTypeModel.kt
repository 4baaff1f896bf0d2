/*
 * Mutable entity holding an ID, a name, a company key and a sort value, all defaulting to zero or
 * empty.
 */
package com.dalvedor.module.sdk.domain.model.contract

import com.dalvedor.module.sdk.domain.entity.BaseEntity

class DeductCostTypeModel : BaseEntity() {
    var DeductCostTypeID = 0
    var Name = ""
    var PKCompany = ""
    var SortValue = 0
}
