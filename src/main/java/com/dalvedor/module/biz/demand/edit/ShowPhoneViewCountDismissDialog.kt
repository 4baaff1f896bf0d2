/*
 * A reusable function object that dismisses the MaterialDialog passed to it, with no other effect.
 */
package com.dalvedor.module.biz.demand.edit

import com.afollestad.materialdialogs.MaterialDialog

internal object ShowPhoneViewCountDismissDialog : (MaterialDialog) -> Unit {
    override fun invoke(dialog: MaterialDialog) {
        dialog.dismiss()
    }

}
