/*
 * Holds one POI search result as an id and a name.
 */
package com.dalvedor.module.biz.house.douyin

import com.dalvedor.module.sdk.domain.entity.BaseEntity

data class PoiByKeywordResponse(val poiID: String, val poiName: String):BaseEntity()
