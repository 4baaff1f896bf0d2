package com.dalvedor.module.biz.demand.search.activity

import com.dalvedor.module.sdk.domain.model.HouseDemandListQueryMap

/**
 * 房源搜索页面参数管理事件
 */
class DemandSearchEvent(
    var params: HouseDemandListQueryMap,
    var sourceType: Int
)
