package com.dalvedor.module.biz.house.list

import com.dalvedor.module.sdk.domain.model.SelectPeopleEntity

/**
 * 进件分发房源
 */
data class DistributeEnter(val staffBean: SelectPeopleEntity.StaffBean)
