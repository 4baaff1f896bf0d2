/*
 * Callback that dismisses the given dialog; each use creates a new instance.
 */
package com.dalvedor.soft.android.login

import com.afollestad.materialdialogs.MaterialDialog

class DismissVerifyDialog : Function1<MaterialDialog, Unit> {
    override fun invoke(it: MaterialDialog) {
        it.dismiss()
    }
}
