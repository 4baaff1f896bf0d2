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

    /**
     * 以下为转成房源列表（海报分享）时读取的房源字段
     */
    var pkHouseDeal: String = ""
    var userName: String = ""
    var direction: String = ""
    var decoration: String = ""
    var pkUser: String = ""
    var housenumber: String = ""
    var floor: String = ""
    var businessState: Int = 0
    var unitprice: String = ""
    var district: String = ""
    var block: String = ""
    var trafficstate: String = ""
    var builtyear: String = ""
    var ownership: String = ""
    var description: String = ""
    var certificatenumber: String = ""
    var minrenttime: String = ""
    var foregift: String = ""
    var housetype: String = ""
    var status: Int = 0
}
