/*
 * Carries only a result code, defaulting to -1, for upload replies.
 */
package com.dalvedor.module.biz.house.promotion.ks

import com.dalvedor.module.sdk.domain.entity.BaseEntity

class KwaiResultResponse: BaseEntity() {

    var result: Int = -1

}
