package com.dalvedor.module.biz.house.list

/**
 * 房源详情的数据刷新
 */
class HouseDetailDataRefreshEvent()
