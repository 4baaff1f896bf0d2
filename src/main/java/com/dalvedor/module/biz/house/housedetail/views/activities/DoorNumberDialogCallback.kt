/*
 * Door number dialog callback that, when run, calls the activity's showDoorNumber.
 */
package com.dalvedor.module.biz.house.housedetail.views.activities

internal class DoorNumberDialogCallback(private val activity: HouseDetailActivity) : () -> Unit {

    override operator fun invoke() {
        activity.showDoorNumber()
    }
}
