/*
 * Pairs a house list query map with a source type and a Community string.
 */
package com.dalvedor.module.biz.house.search.event

import com.dalvedor.module.sdk.domain.model.HouseListQueryMap

class MapHouseSearchEvent(var queryMap: HouseListQueryMap, var sourceType: Int,var Community:String) {
}
