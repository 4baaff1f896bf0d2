/*
 * A reusable function object that dismisses whatever MaterialDialog it is given.
 */
package com.dalvedor.module.biz.demand.edit

import com.afollestad.materialdialogs.MaterialDialog

internal object InitEventDismissDialog : (MaterialDialog) -> Unit {
    override fun invoke(it: MaterialDialog) {
        it.dismiss()
    }
}
