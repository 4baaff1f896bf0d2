/*
 * When invoked, this deferred action asks the activity to update its business state.
 */
package com.dalvedor.module.biz.house.addedit

internal class UpdateBusinessStateAction(
    private val activity: HouseAddEditActivity
) : Function0<Unit> {

    override fun invoke() {
        this.activity.updateBusinessState()
    }
}
