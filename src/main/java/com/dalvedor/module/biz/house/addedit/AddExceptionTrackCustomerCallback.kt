/*
 * Callback for a completed customer track dialog that makes the activity show its customer
 * section.
 */
package com.dalvedor.module.biz.house.addedit

internal class AddExceptionTrackCustomerCallback(
    private val activity: HouseAddEditActivity
) : Function0<Unit> {

    override fun invoke() {
        this.activity.showCustomer(true)
    }
}
