package com.dalvedor.module.biz.house.list

import com.dalvedor.module.sdk.domain.model.SelectPeopleEntity

/**
 * 添加谁要看房/带人看房 的人
 */
data class AddVisitStaff(val staffBean: SelectPeopleEntity.StaffBean)
