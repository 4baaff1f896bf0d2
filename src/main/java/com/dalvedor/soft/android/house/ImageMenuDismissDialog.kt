/*
 * Dialog callback object that only dismisses the MaterialDialog passed to it.
 */
package com.dalvedor.soft.android.house

import com.afollestad.materialdialogs.MaterialDialog

internal object ImageMenuDismissDialog : Function1<MaterialDialog, Unit> {
    override fun invoke(dialog: MaterialDialog) {
        dialog.dismiss()
    }
}
