package com.dalvedor.module.biz.house.douyin

import com.dalvedor.module.sdk.domain.entity.BaseEntity

/**
 * The uploaded image in DouyinImageResponse.
 */
class DouYinImage : BaseEntity() {
    var image_id: String = ""
    var width: Int = 0
    var height: Int = 0
}
