/*
 * Marks the login bean as auto-login and logged in, changing it in place.
 */
package com.dalvedor.soft.android.login.viewmodel

import com.dalvedor.module.sdk.domain.sp.LoginSpBean

internal object DataCheckLoginSetter {
    operator fun invoke(spBean: LoginSpBean) {
        spBean.IsAutoLogin = true
        spBean.IsLogin = true
    }
}
