/*
 * Wraps one selected staff entry in a value-compared data class.
 */
package com.dalvedor.module.biz.house.list

import com.dalvedor.module.sdk.domain.model.SelectPeopleEntity

data class OrderMoneyStaff(val staffBean: SelectPeopleEntity.StaffBean)
