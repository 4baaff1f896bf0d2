/*
 * Deferred action that forwards the captured approval model, approval triple and house info string
 * to presenter.createApproval, with false as the last argument. Either Int in the triple may be
 * null.
 */
package com.dalvedor.module.biz.house.addedit

import com.dalvedor.module.sdk.domain.model.ApprovalModel
import java.util.ArrayList
import kotlin.jvm.internal.Lambda

internal class SaveHouseCreateApproval(val presenter: HouseAddEditPresenter,
                                       val approvalModel: ApprovalModel,
                                       val approval: Triple<Int?, Int?, ArrayList<String>>,
                                       val houseInfo: String) : Lambda<Unit>(0),
        Function0<Unit> {
    override fun invoke() {
        presenter.createApproval(approvalModel, approval, houseInfo, false)
    }
}
