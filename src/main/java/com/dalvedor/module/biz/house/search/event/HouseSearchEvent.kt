/*
 * Pairs a house list query map with an integer source type.
 */
package com.dalvedor.module.biz.house.search.event

import com.dalvedor.module.sdk.domain.model.HouseListQueryMap

class HouseSearchEvent(
    var params: HouseListQueryMap,
    var sourceType: Int
)
