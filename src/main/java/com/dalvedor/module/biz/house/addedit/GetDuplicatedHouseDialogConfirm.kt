/*
 * Dialog callback that opens the duplicated-house screen from the presenter's activity, passing
 * the houses matched by a duplicate check. It keeps the presenter and the response it was built
 * with, and it does not use the dialog argument.
 */
package com.dalvedor.module.biz.house.addedit

import com.dalvedor.module.sdk.domain.entity.HouseListEntity
import com.afollestad.materialdialogs.MaterialDialog
import com.dalvedor.module.sdk.net.apis.house.res.DuplicatedHouseRes
import com.dalvedor.module.sdk.router.Launcher
import java.util.ArrayList
import kotlin.jvm.internal.Lambda

internal class GetDuplicatedHouseDialogConfirm(val presenter: HouseAddEditPresenter,
                                               val duplicatedResponse: DuplicatedHouseRes) : Lambda<Unit>(1),
        Function1<MaterialDialog, Unit> {
    override fun invoke(dialog: MaterialDialog) {
        // matchedHouseDatas must already be an ArrayList at runtime, because the cast throws
        // otherwise.
        Launcher.enterDuplicatedHouse(
                presenter.activity,
                duplicatedResponse.matchedHouseDatas as ArrayList<HouseListEntity>,
                33)
    }
}
