/*
 * Writes company name, city key and the private-community flag from a company entity into the
 * login bean. It also looks up the matching city row in SQLite to fill in the city code.
 */
package com.dalvedor.soft.android.login.viewmodel

import com.dalvedor.module.sdk.db.SQLiteManager
import com.dalvedor.module.sdk.domain.entity.CitiesEntity
import com.dalvedor.module.sdk.domain.entity.CompaniesEntity
import com.dalvedor.module.sdk.domain.sp.LoginSpBean

private class UpdateCompanyInfoUpdater(private val companiesEntity: CompaniesEntity) {
    operator fun invoke(spBean: LoginSpBean) {
        spBean.CompanyName = companiesEntity.company
        spBean.pkCity = companiesEntity.pkCity
        // quotes are doubled so the value stays inside the SQL literal
        val citiesEntityList = SQLiteManager.queryRaw(
            CitiesEntity::class.java,
            "Where PKCity='" + spBean.pkCity?.replace("'", "''") + "'"
        )
        // If no city row matches, cityCode keeps its previous value. When there are several
        // matches, the first one's domain is used.
        if (citiesEntityList.isNotEmpty()) {
            spBean.cityCode = citiesEntityList[0].domain
        }
        // Only a status of exactly 1 enables the flag; any other value disables it.
        spBean.enabledPriCommunity = (companiesEntity.companyCommunitiesStatus == 1)
    }
}
