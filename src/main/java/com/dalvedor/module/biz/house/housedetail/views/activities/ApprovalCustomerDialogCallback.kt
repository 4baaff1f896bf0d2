/*
 * Zero-argument callback that calls enterApprovalCustomerActivity on the held HouseDetailActivity
 * when the track dialog invokes it.
 */
package com.dalvedor.module.biz.house.housedetail.views.activities

import kotlin.jvm.internal.Lambda

internal class ApprovalCustomerDialogCallback(private val activity: HouseDetailActivity) : Lambda<Unit>(0), Function0<Unit> {
    override operator fun invoke() {
        activity.enterApprovalCustomerActivity()
    }
}
