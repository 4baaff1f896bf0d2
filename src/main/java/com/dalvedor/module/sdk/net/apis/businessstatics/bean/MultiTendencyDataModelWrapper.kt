package com.dalvedor.module.sdk.net.apis.businessstatics.bean

import com.dalvedor.module.sdk.domain.entity.BaseEntity

class MultiTendencyDataModelWrapper : BaseEntity() {
    /**
     * One series per requested key, in request order.
     */
    val multiTendencies: List<MultiTendencies>? = null
}
