/*
 * Groups a HouseType, its HouseListQueryMap parameters, a selected-item string and an Int source
 * type into one mutable object.
 */
package com.dalvedor.module.biz.house.filter.event

import com.dalvedor.module.sdk.domain.model.HouseListQueryMap
import com.dalvedor.module.sdk.domain.model.HouseType

class FilterMoreResultEvent(
    var houseType: HouseType,
    var params: HouseListQueryMap,
    var selectedItemStr: String,
    var sourceType: Int
)
