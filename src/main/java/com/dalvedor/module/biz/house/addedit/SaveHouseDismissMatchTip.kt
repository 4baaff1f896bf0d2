/*
 * Dialog callback that sets the match-demand tip preference to false through SharePrefManager and
 * then closes the dialog.
 */
package com.dalvedor.module.biz.house.addedit

import com.afollestad.materialdialogs.MaterialDialog
import com.dalvedor.module.sdk.utils.SharePrefManager
import kotlin.jvm.internal.Lambda

internal object SaveHouseDismissMatchTip : Lambda<Unit>(1), Function1<MaterialDialog, Unit> {
    override fun invoke(d: MaterialDialog) {
        SharePrefManager.setMatchDemandTip(false)
        d.dismiss()
    }
}
