/*
 * Callback for a completed comment track dialog that makes the activity show its secret comment
 * section.
 */
package com.dalvedor.module.biz.house.addedit

internal class AddExceptionTrackCommentCallback(
    private val activity: HouseAddEditActivity
) : Function0<Unit> {

    override fun invoke() {
        this.activity.showSecretComment(true)
    }
}
