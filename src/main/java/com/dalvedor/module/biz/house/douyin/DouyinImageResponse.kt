/*
 * Response entity carrying a single optional DouYinImage, null by default.
 */
package com.dalvedor.module.biz.house.douyin

import com.dalvedor.module.sdk.domain.entity.BaseEntity

class DouyinImageResponse : BaseEntity() {
    var image: DouYinImage? = null
}
