package com.dalvedor.module.biz.house.douyin

import com.dalvedor.module.sdk.domain.entity.BaseEntity

/**
 * Response body of the video create request: the id of the published item.
 */
class DouyinResource : BaseEntity() {
    var item_id: String = ""
}
