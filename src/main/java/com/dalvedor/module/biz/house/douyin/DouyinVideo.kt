package com.dalvedor.module.biz.house.douyin

import com.dalvedor.module.sdk.domain.entity.BaseEntity

/**
 * The uploaded video in DouyinResponse; video_id is then passed to the create request.
 */
class DouyinVideo : BaseEntity() {
    var video_id: String = ""
    var width: Int = 0
    var height: Int = 0
}
