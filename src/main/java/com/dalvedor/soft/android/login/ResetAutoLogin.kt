package com.dalvedor.soft.android.login

import com.dalvedor.module.sdk.domain.sp.LoginSpBean

/**
 * Callback that switches IsAutoLogin off for the given LoginSpBean.
 */
internal object ResetAutoLogin : Function1<LoginSpBean, Unit> {
    override fun invoke(it: LoginSpBean) {
        it.IsAutoLogin = false
    }
}
