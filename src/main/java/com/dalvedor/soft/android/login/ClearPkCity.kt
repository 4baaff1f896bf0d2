/*
 * Dialog or settings callback that clears the stored pkCity on a LoginSpBean.
 */
package com.dalvedor.soft.android.login

import com.dalvedor.module.sdk.domain.sp.LoginSpBean

internal object ClearPkCity : Function1<LoginSpBean, Unit> {
    override fun invoke(it: LoginSpBean) {
        it.pkCity = ""
    }
}
