/*
 * Closes whatever MaterialDialog it is given by calling dismiss on it.
 */
package com.dalvedor.module.biz.house.housedetail.views.activities

import com.afollestad.materialdialogs.MaterialDialog

internal object CustomerDialogDismiss : (MaterialDialog) -> Unit {
    override fun invoke(dialog: MaterialDialog) {
        dialog.dismiss()
    }
}
