/*
 * Sets isWatchedPhoneInRecent on the response's related info, skipped when that info is null,
 * before calling enterContract.
 */
package com.dalvedor.module.biz.house.housedetail.views.activities

internal class EnterContractEditAction(private val activity: HouseDetailActivity) : () -> Unit {

    override operator fun invoke() {
        activity.houseDetailResponse.relatedInfo?.isWatchedPhoneInRecent = true
        activity.enterContract()
    }
}
