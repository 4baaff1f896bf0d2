/*
 * Dialog callback that opens the match-demand screen with a MatchDemandModel built from the
 * presenter's houseType and the captured houseParam, then closes the dialog.
 */
package com.dalvedor.module.biz.house.addedit

import com.afollestad.materialdialogs.MaterialDialog
import com.dalvedor.module.sdk.domain.model.HouseAddUpdateParam
import com.dalvedor.module.sdk.domain.model.MatchDemandModel
import com.dalvedor.module.sdk.router.Launcher
import kotlin.jvm.internal.Lambda

internal class SaveHouseEnterMatchDemand(val presenter: HouseAddEditPresenter,
                                         val houseParam: HouseAddUpdateParam) : Lambda<Unit>(1),
        Function1<MaterialDialog, Unit> {
    override fun invoke(d: MaterialDialog) {
        // houseType is read from the presenter when the callback runs, so the model uses its value
        // at that moment.
        Launcher.enterMatchDemand(MatchDemandModel.fromHouseParam(presenter.houseType, houseParam))
        d.dismiss()
    }
}
