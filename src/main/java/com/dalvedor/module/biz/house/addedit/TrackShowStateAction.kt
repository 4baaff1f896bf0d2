/*
 * Reapplies the activity's stored visibility flags and reveals the door number, customer and
 * secret comment sections whose flags are true. Sections whose flags are false are left as they
 * are and are not hidden.
 */
package com.dalvedor.module.biz.house.addedit

internal class TrackShowStateAction(
    private val activity: HouseAddEditActivity
) : Function0<Unit> {

    override fun invoke() {
        with(activity) {
            if (showDoorNumber) {
                showDoorNumber(true)
            }
            if (showCustomer) {
                showCustomer(true)
            }
            if (showSecretComment) {
                showSecretComment(true)
            }
        }
    }
}
