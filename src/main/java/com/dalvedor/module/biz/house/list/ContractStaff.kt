package com.dalvedor.module.biz.house.list

import com.dalvedor.module.sdk.domain.model.SelectPeopleEntity

/**
 * 添加签约人的人员
 */
data class ContractStaff(val staffBean: SelectPeopleEntity.StaffBean)
