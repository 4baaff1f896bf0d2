package com.dalvedor.module.biz.demand.filter.activity

import com.dalvedor.module.sdk.domain.model.HouseDemandListQueryMap
import com.dalvedor.module.sdk.domain.model.HouseType

/**
 * 更多筛选结果
 */
class FilterMoreResultEvent(var houseType: HouseType,
                            var params:HouseDemandListQueryMap,
                            var selectedItemStr:String,
                            var sourceType: Int)
