/*
 * Holds the favorites list response, with favorite records, their house rows and a sync time
 * string, each given an empty default.
 */
package com.dalvedor.module.biz.house.list.favorite

import com.dalvedor.module.sdk.domain.entity.BaseEntity
import com.dalvedor.module.sdk.domain.entity.FavoriteHousesEntity
import com.dalvedor.module.sdk.domain.entity.HouseListEntity

data class FavoriteListResponse(var FavoriteHouses: List<FavoriteHousesEntity> = emptyList(),
                                var HouseList: List<HouseListEntity> = emptyList(),
                                var SyncTime: String = "") : BaseEntity()
