/*
 * Dialog callback that holds a user's admin flag, pkUser and cellphone, and forwards them to the
 * fragment's getBackPassword when triggered.
 */
package com.dalvedor.soft.android.login

import com.afollestad.materialdialogs.MaterialDialog

class GetBackPasswordAction(
    private val fragment: LoginFragment,
    private val isSysAdmin: Boolean,
    private val pkUser: String,
    private val cellphone: String
) : Function1<MaterialDialog, Unit> {
    override fun invoke(it: MaterialDialog) {
        fragment.getBackPassword(isSysAdmin, pkUser, cellphone)
    }
}
