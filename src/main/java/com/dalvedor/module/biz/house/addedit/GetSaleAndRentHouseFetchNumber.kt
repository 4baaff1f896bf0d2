/*
 * Deferred action that asks the presenter to fetch a house number for the captured houseParam, and
 * skips the request whenever presenter.temp is true.
 */
package com.dalvedor.module.biz.house.addedit

import com.dalvedor.module.sdk.domain.model.HouseAddUpdateParam
import kotlin.jvm.internal.Lambda

internal class GetSaleAndRentHouseFetchNumber(val presenter: HouseAddEditPresenter,
                                              val houseParam: HouseAddUpdateParam) : Lambda<Unit>(0),
        Function0<Unit> {
    override fun invoke() {
        // The flag is read when the action runs, not when it is built, so a later change to temp
        // still takes effect.
        if (!presenter.temp) {
            presenter.fetchHouseNumber(houseParam)
        }
    }
}
