/*
 * Opens the track comment dialog for one track record, passing the activity's house type, house
 * key, sale-and-rental flag and internal description. When the dialog calls back,
 * ShowCommentAction makes the activity show comments.
 */
package com.dalvedor.module.biz.house.customer.activity

import com.dalvedor.module.biz.house.housedetail.TrackCommentDialogFragment

class TrackCommentAction(private val activity: CustomerInfoActivity, private val pkTrack: String) :
    () -> Unit {
    override fun invoke() {
        //评论追踪
        val dialog = TrackCommentDialogFragment.newInstance(
            activity.houseType,
            activity.pkHouse,
            pkTrack,
            activity.houseEntity.isSaleAndRental,
            activity.houseDeal.internalDescription
        )
        dialog.callBack = ShowCommentAction(activity)
        dialog.show(activity.supportFragmentManager, "track_comment_dialog")
    }
}
