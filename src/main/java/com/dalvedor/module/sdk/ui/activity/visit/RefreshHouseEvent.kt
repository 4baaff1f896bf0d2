package com.dalvedor.module.sdk.ui.activity.visit

import com.dalvedor.module.sdk.domain.entity.HouseListEntity
import com.dalvedor.module.sdk.ui.activity.visit.model.HouseVisitModel

import java.util.ArrayList

/**
 * 刷新房源列表事件
 */
class RefreshHouseEvent(val houseList: ArrayList<HouseVisitModel>, val houseEntity: ArrayList<HouseListEntity>)
