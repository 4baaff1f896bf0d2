/*
 * Shows one of three track-editing dialog fragments for the house detail activity, chosen by
 * enterType. Each branch copies the activity's current house state into the dialog's newInstance
 * arguments, attaches a callback object that calls back into the activity, and shows the dialog on
 * the activity's fragment manager. A missing house entity counts as not sale-and-rental.
 */
package com.dalvedor.module.biz.house.housedetail.views.activities

import com.dalvedor.module.biz.house.housedetail.TrackCommentDialogFragment
import com.dalvedor.module.biz.house.housedetail.TrackCustomerDialogFragment
import com.dalvedor.module.biz.house.housedetail.TrackDoorNumberDialogFragment

internal class AddExceptionTrackAction(
    private val enterType: Int,
    private val activity: HouseDetailActivity,
    private val pkTrack: String
) : () -> Unit {

    // enterType: 0 = door number, 1 = customer, 2 = secret comment
    override operator fun invoke() {
        // Values other than 0, 1 and 2 match no branch, so invoking the action then shows nothing.
        when (enterType) {
            0 -> {
                val dialog = TrackDoorNumberDialogFragment.newInstance(
                    activity.houseType.value,
                    activity.pkHouse,
                    pkTrack,
                    activity.houseEntity?.isSaleAndRental ?: false,
                    activity.doorNumber
                )
                dialog.callBack = DoorNumberDialogCallback(activity)
                // All three dialogs share the fragment tag track_dialog.
                dialog.show(activity.supportFragmentManager, "track_dialog")
            }
            1 -> {
                // Names are comma-joined, so customers A and B give "A,B", and a null customer
                // list gives an empty string; phones are joined the same way after decoding.
                val name = activity.houseDetailResponse.houseCustomers?.joinToString(separator = ",", transform = CustomerNameMapper) ?: ""
                val phone = activity.houseDetailResponse.houseCustomers?.joinToString(separator = ",", transform = CustomerPhoneMapper) ?: ""
                // houseDealEntity is forced non-null here, so this branch throws
                // NullPointerException when no deal is loaded, while the comment branch falls back
                // to an empty description.
                val dialog = TrackCustomerDialogFragment.newInstance(
                    activity.houseType.value, activity.houseEntity?.isSaleAndRental ?: false,
                    activity.houseDealEntity!!, pkTrack,
                    name,
                    phone
                )
                dialog.callBack = CustomerDialogCallback(activity)
                dialog.show(activity.supportFragmentManager, "track_dialog")
            }
            2 -> {
                val dialog = TrackCommentDialogFragment.newInstance(
                    activity.houseType.value, activity.pkHouse, pkTrack,
                    activity.houseEntity?.isSaleAndRental ?: false, activity.houseDealEntity?.internalDescription ?: ""
                )
                dialog.callBack = SecretCommentDialogCallback(activity)
                dialog.show(activity.supportFragmentManager, "track_dialog")
            }
        }
    }
}
