/*
 * Holds one selected staff entry; copy and equals use that entry.
 */
package com.dalvedor.module.biz.house.list

import com.dalvedor.module.sdk.domain.model.SelectPeopleEntity

data class PosterCenterModifyStaff(val staffBean: SelectPeopleEntity.StaffBean)
