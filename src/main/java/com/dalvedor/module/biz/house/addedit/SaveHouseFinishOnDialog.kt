/*
 * Dialog callback that finishes the presenter's activity; it ignores the dialog and does not
 * dismiss it.
 */
package com.dalvedor.module.biz.house.addedit

import com.afollestad.materialdialogs.MaterialDialog
import kotlin.jvm.internal.Lambda

internal class SaveHouseFinishOnDialog(val presenter: HouseAddEditPresenter) : Lambda<Unit>(1),
        Function1<MaterialDialog, Unit> {
    override fun invoke(it: MaterialDialog) {
        presenter.activity.finish()
    }
}
