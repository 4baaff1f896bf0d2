package com.dalvedor.module.biz.house.list

import com.dalvedor.module.sdk.domain.model.SelectPeopleEntity

/**
 * 选择人员 分配房源
 */
class DistributeHouse(val staffBean: SelectPeopleEntity.StaffBean)
