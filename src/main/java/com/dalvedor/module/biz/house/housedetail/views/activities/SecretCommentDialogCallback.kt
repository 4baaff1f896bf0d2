/*
 * Secret comment dialog callback that, when run, calls the activity's showSecretComment.
 */
package com.dalvedor.module.biz.house.housedetail.views.activities

internal class SecretCommentDialogCallback(private val activity: HouseDetailActivity) : () -> Unit {

    override operator fun invoke() {
        activity.showSecretComment()
    }
}
