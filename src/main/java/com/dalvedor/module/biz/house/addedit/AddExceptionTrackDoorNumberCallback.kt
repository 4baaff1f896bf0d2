/*
 * Callback for a completed door number track dialog that makes the activity show its door number
 * section.
 */
package com.dalvedor.module.biz.house.addedit

internal class AddExceptionTrackDoorNumberCallback(
    private val activity: HouseAddEditActivity
) : Function0<Unit> {

    override fun invoke() {
        this.activity.showDoorNumber(true)
    }
}
