/*
 * A shared click handler that only dismisses the MaterialDialog it receives, for use wherever a
 * dialog callback is expected.
 */
package com.dalvedor.module.biz.house.addedit

import com.afollestad.materialdialogs.MaterialDialog

internal object ClickDoorNumberDialogDismiss : Function1<MaterialDialog, Unit> {

    override fun invoke(dialog: MaterialDialog) {
        dialog.dismiss()
    }
}
