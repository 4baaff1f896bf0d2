/*
 * Dialog handler that finishes the house detail activity, ignoring the dialog it receives.
 */
package com.dalvedor.module.biz.house.housedetail.views.activities

import com.afollestad.materialdialogs.MaterialDialog

internal class FinishActivityOnClick(private val activity: HouseDetailActivity) : (MaterialDialog) -> Unit {
    override fun invoke(it: MaterialDialog) {
        activity.finish()
    }
}
