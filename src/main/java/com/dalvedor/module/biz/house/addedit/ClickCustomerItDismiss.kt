/*
 * A shared handler that only dismisses the MaterialDialog passed to it and does nothing else when
 * it is invoked.
 */
package com.dalvedor.module.biz.house.addedit

import com.afollestad.materialdialogs.MaterialDialog

internal object ClickCustomerItDismiss : Function1<MaterialDialog, Unit> {

    override fun invoke(it: MaterialDialog) {
        it.dismiss()
    }
}
