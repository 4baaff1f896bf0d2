package com.dalvedor.module.sdk.net.apis.wzVisitors

import com.dalvedor.module.sdk.domain.entity.BaseEntity

/**
 * 排名信息
 */
class HouseRankInfoModel : BaseEntity() {
    /**
     *  当前排名数据
     */
    var currentItem: HouseRankItems? = null

    /**
     * 总数
     */
    var totalCount: Int = 0

    /**
     * 排名数据
     */
    var rankItems: List<HouseRankItems>? = null
}
