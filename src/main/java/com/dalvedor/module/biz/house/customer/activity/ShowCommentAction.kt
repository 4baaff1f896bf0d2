/*
 * Callback that makes the activity show its comments.
 */
package com.dalvedor.module.biz.house.customer.activity

class ShowCommentAction(private val activity: CustomerInfoActivity) : () -> Unit {
    override fun invoke() {
        activity.showComment()
    }
}
