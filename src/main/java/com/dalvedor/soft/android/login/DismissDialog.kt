/*
 * Shared singleton callback that simply dismisses whichever MaterialDialog it receives.
 */
package com.dalvedor.soft.android.login

import com.afollestad.materialdialogs.MaterialDialog

internal object DismissDialog : Function1<MaterialDialog, Unit> {
    override fun invoke(it: MaterialDialog) {
        it.dismiss()
    }
}
