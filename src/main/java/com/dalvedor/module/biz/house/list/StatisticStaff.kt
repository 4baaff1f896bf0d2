package com.dalvedor.module.biz.house.list

import com.dalvedor.module.sdk.domain.model.SelectPeopleEntity

/**
 * Holds one selected staff entry; equality comes from that entry alone.
 */
data class StatisticStaff (val staffBean: SelectPeopleEntity.StaffBean)
