package com.dalvedor.module.biz.house.list

import com.dalvedor.module.sdk.domain.model.SelectPeopleEntity

/**
 * 商机分配房源
 */
data class DistributeDemand(val staffBean: SelectPeopleEntity.StaffBean)
