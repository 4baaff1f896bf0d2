/*
 * Stateless MaterialDialog callback that closes whatever dialog is passed in.
 */
package com.dalvedor.module.biz.demand.detail

import com.afollestad.materialdialogs.MaterialDialog

object DemandDetailEventDismissDialog : Function1<MaterialDialog, Unit> {
    override fun invoke(it: MaterialDialog) {
        it.dismiss()
    }
}
