/*
 * Reusable MaterialDialog callback that only dismisses the dialog it receives.
 */
package com.dalvedor.module.biz.demand.detail

import com.afollestad.materialdialogs.MaterialDialog

object DemandDetailCheckCountDismissDialog : Function1<MaterialDialog, Unit> {
    override fun invoke(it: MaterialDialog) {
        it.dismiss()
    }
}
