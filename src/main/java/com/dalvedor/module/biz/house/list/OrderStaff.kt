/*
 * Holds one selected staff entry; equality comes from that entry alone.
 */
package com.dalvedor.module.biz.house.list

import com.dalvedor.module.sdk.domain.model.SelectPeopleEntity

data class OrderStaff(val staffBean: SelectPeopleEntity.StaffBean)
