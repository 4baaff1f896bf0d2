/*
 * Copies the first user-city entry's city code and user key into the login bean. Its last sync
 * time is written into the shared LongRef, so the caller that owns the Ref sees it. With an empty
 * list, the city fields and the user key are blanked, and the sync time is left as it was.
 */
package com.dalvedor.soft.android.login.viewmodel

import com.dalvedor.module.sdk.domain.entity.UserCityCodeEntity
import com.dalvedor.module.sdk.domain.sp.LoginSpBean

import kotlin.jvm.internal.Ref

private class LoginInfoSpUpdater(
    private val userCodeList: Ref.ObjectRef<MutableList<UserCityCodeEntity>>,
    private val loginSyncTime: Ref.LongRef
) {
    operator fun invoke(spBean: LoginSpBean) {
        if (userCodeList.element.isNotEmpty()) {
            userCodeList.element[0].apply {
                spBean.cityCode = cityCode
                spBean.PKUser = pkUser
                loginSyncTime.element = lastSyncTime
            }

        } else {
            spBean.apply {
                cityCode = ""
                pkCity = ""
                PKUser = ""
            }
        }
    }
}
