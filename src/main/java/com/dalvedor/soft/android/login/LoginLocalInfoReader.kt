/*
 * Copies one cursor row into a LoginSpBean.
 */
package com.dalvedor.soft.android.login

import android.database.Cursor
import com.dalvedor.module.sdk.domain.sp.LoginSpBean

class LoginLocalInfoReader(private val cursor: Cursor) :
    Function1<LoginSpBean, Unit> {
    override fun invoke(it: LoginSpBean) {
        // The caller must already have moved the cursor onto a row.
        val string = cursor.getString(0)
        it.pkCity = string
        // Only an integer of exactly 1 counts as enabled; 0, 2 and all other values give false.
        it.enabledPriCommunity = cursor.getInt(1) == 1
    }
}
