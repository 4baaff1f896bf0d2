/*
 * Callback that blanks the saved UserPassword field on a LoginSpBean.
 */
package com.dalvedor.soft.android.login

import com.dalvedor.module.sdk.domain.sp.LoginSpBean

internal object ClearUserPassword : Function1<LoginSpBean, Unit> {
    override fun invoke(it: LoginSpBean) {
        it.UserPassword = ""
    }
}
