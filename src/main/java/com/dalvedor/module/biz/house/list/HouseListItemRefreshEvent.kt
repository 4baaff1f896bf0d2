package com.dalvedor.module.biz.house.list

import com.dalvedor.module.sdk.domain.entity.HouseListEntity

/**
 * 有关房源的数据已经发生改变, 此时收到此消息在列表中找到对应的房源item刷新该item的UI
 */
class HouseListItemRefreshEvent(val houseListEntity: HouseListEntity)
