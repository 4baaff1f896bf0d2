/*
 * Callback that turns on IsAutoLogin for the LoginSpBean it receives.
 */
package com.dalvedor.soft.android.login

import com.dalvedor.module.sdk.domain.sp.LoginSpBean

internal object EnableAutoLogin : Function1<LoginSpBean, Unit> {
    override fun invoke(it: LoginSpBean) {
        it.IsAutoLogin = true
    }
}
