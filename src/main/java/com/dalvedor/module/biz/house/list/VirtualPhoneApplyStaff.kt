package com.dalvedor.module.biz.house.list

import com.dalvedor.module.sdk.domain.model.SelectPeopleEntity

/**
 * Wraps one selected staff entry in a value-compared data class.
 */
data class VirtualPhoneApplyStaff(val staffBean: SelectPeopleEntity.StaffBean)
