/*
 * A shared, stateless dialog callback that just closes whichever dialog it is given.
 */
package com.dalvedor.module.biz.mine.contract.edit.fragment

import com.afollestad.materialdialogs.MaterialDialog

object DismissDialogAction : (MaterialDialog) -> Unit {
    override fun invoke(dialog: MaterialDialog) {
        dialog.dismiss()
    }
}
