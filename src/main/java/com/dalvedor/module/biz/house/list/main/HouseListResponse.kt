/*
 * Gson maps a house list response into this class: the total count, the house entries and a daily
 * watched-door count.
 */
package com.dalvedor.module.biz.house.list.main

import com.dalvedor.module.sdk.domain.entity.BaseEntity
import com.dalvedor.module.sdk.domain.entity.HouseListEntity
import com.google.gson.annotations.SerializedName

class HouseListResponse : BaseEntity() {
  @SerializedName("TotalCount")
  var totalCount = 0
    /**
     * Callers outside the class cannot write it, and the house list stays null when the field is
     * absent.
     */
    private set

  @SerializedName("HouseLists")
  var houseList: List<HouseListEntity>? = null

  @SerializedName("TodayWatchedDoorNumberCount")
  var todayWatchedDoorNumberCount = 0
    private set
}
