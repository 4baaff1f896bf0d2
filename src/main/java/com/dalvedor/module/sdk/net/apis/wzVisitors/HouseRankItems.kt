package com.dalvedor.module.sdk.net.apis.wzVisitors

import com.dalvedor.module.sdk.domain.entity.BaseEntity

/**
 * 房源排名数据
 */
class HouseRankItems : BaseEntity() {
    /**
     * 排名
     */
    var rankNum: Int = 0

    var pkHouse: String = ""

    /**
     * 小区
     */
    var community: String = ""

    /**
     * 租价
     */
    var rentprice: String = ""

    /**
     * 总价
     */
    var totalprice: String = ""

    /**
     * 户型
     */
    var room: String = ""

    /**
     * 面积
     */
    var area: String = ""

    /**
     * 访问次数
     */
    var roadMapAgentHitCount: Int = 0
}
