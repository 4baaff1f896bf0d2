/*
 * Customer dialog callback that, when run, calls the activity's showCustomer with false.
 */
package com.dalvedor.module.biz.house.housedetail.views.activities

internal class CustomerDialogCallback(private val activity: HouseDetailActivity) : () -> Unit {

    override operator fun invoke() {
        activity.showCustomer(false)
    }
}
