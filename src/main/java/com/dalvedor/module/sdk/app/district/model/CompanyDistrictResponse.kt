/*
 * Response model for company districts, holding the city's full district list together with the
 * company's own subset.
 */
package com.dalvedor.module.sdk.app.district.model

import com.dalvedor.module.sdk.domain.entity.BaseEntity
import com.dalvedor.module.sdk.domain.entity.CompanyDistrictsEntity
import com.dalvedor.module.sdk.domain.entity.DistrictsEntity

class CompanyDistrictResponse(
        /**
         *直接返回该城市所有板块
         */
        var DistrictModels: List<DistrictsEntity>,

        /**
         *附带返回公司对应板块
         */
        var CompanyDistrictModels: List<CompanyDistrictsEntity>
) : BaseEntity()
