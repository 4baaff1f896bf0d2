/*
 * Stateless singleton dialog action that dismisses the MaterialDialog it receives and holds no
 * dialog reference of its own.
 */
package com.dalvedor.module.biz.house.housedetail.views.activities

import com.afollestad.materialdialogs.MaterialDialog
import kotlin.jvm.internal.Lambda

internal object PrivateCountLimitDialogDismiss : Lambda<Unit>(1), Function1<MaterialDialog, Unit> {
    override operator fun invoke(it: MaterialDialog) {
        it.dismiss()
    }
}
