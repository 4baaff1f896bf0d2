/*
 * Video statistics shown by KwaiPromotionFragment; dig fills the like counter.
 */
package com.dalvedor.module.biz.house.promotion.ks

import com.dalvedor.module.sdk.domain.entity.BaseEntity

class PopularizeKwaiDataResponse: BaseEntity() {

    /**观看数**/
    var watched: Int = 0

    /**点赞数**/
    var dig: Int = 0

    /**评论数**/
    var comment: Int = 0
}
