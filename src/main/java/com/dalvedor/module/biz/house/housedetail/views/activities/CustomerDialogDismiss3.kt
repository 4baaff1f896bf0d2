package com.dalvedor.module.biz.house.housedetail.views.activities

import com.afollestad.materialdialogs.MaterialDialog

/**
 * Dialog listener whose only action is dismissing the dialog passed in.
 */
internal object CustomerDialogDismiss3 : (MaterialDialog) -> Unit {
    override fun invoke(it: MaterialDialog) {
        it.dismiss()
    }
}
