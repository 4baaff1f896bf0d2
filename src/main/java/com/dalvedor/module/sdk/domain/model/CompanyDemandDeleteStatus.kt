/*
 * Wraps one integer delete status as a BaseEntity, read through getCompanyDemandDeleteStatus.
 */
package com.dalvedor.module.sdk.domain.model

import com.dalvedor.module.sdk.domain.entity.BaseEntity

data class CompanyDemandDeleteStatus(
        private val CompanyDemandDeleteStatus:Int
):BaseEntity(){
    fun getCompanyDemandDeleteStatus() = CompanyDemandDeleteStatus;
}
