package com.dalvedor.module.biz.demand.detail

import com.afollestad.materialdialogs.MaterialDialog

/**
 * Stateless dialog callback; dismissing the dialog is its whole effect.
 */
object DemandDetailObserveDismissDialog3 : Function1<MaterialDialog, Unit> {
    override fun invoke(it: MaterialDialog) {
        it.dismiss()
    }
}
