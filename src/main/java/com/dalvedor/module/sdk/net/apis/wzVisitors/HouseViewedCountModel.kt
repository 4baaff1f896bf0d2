package com.dalvedor.module.sdk.net.apis.wzVisitors

import com.dalvedor.module.sdk.domain.entity.BaseEntity

/**
 * 访客浏览过的房源数量
 */
class HouseViewedCountModel : BaseEntity() {
    var houseSecondCount: Int = 0

    var houseRentCount: Int = 0

    var houseNewCount: Int = 0
}
