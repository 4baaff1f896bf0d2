/*
 * Deferred action that starts the presenter's duplicate-house check for the captured houseParam,
 * passing false as the second argument.
 */
package com.dalvedor.module.biz.house.addedit

import com.dalvedor.module.sdk.domain.model.HouseAddUpdateParam
import kotlin.jvm.internal.Lambda

internal class SaveHouseCheckDuplicated(val presenter: HouseAddEditPresenter,
                                        val houseParam: HouseAddUpdateParam) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        presenter.checkDuplicatedHouse(houseParam, false)
    }
}
