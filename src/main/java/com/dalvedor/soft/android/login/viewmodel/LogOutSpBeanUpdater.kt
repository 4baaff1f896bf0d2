/*
 * Clears login state on logout by turning off both login flags and blanking all four city fields,
 * leaving other fields as they are.
 */
package com.dalvedor.soft.android.login.viewmodel

import com.dalvedor.module.sdk.domain.sp.LoginSpBean

internal object LogOutSpBeanUpdater {
    operator fun invoke(spBean: LoginSpBean) {
        spBean.IsAutoLogin = false
        spBean.IsLogin = false
        spBean.cityCode = ""
        spBean.pkCity = ""
        spBean.cityPinyin = ""
        spBean.cityName = ""
    }
}
