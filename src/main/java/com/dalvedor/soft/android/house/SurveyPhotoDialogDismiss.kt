/*
 * Dismisses whichever MaterialDialog it receives, as a shared stateless callback.
 */
package com.dalvedor.soft.android.house

import com.afollestad.materialdialogs.MaterialDialog

internal object SurveyPhotoDialogDismiss : Function1<MaterialDialog, Unit> {
    override fun invoke(dialog: MaterialDialog) {
        dialog.dismiss()
    }
}
