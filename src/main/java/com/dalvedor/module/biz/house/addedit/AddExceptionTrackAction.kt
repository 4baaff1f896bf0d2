/*
 * Opens a tracking dialog for one of three house fields, chosen by enterType, and prefills it from
 * the edit activity's current house data. Door numbers are merged from building, unit and door
 * parts, customers become comma-joined name and phone strings, and the internal description is
 * passed unchanged. Each dialog gets a callback that makes the activity reveal the matching field,
 * and each is shown under the tag "track_dialog" on the activity's support fragment manager.
 * pkTrack is forwarded unchanged to whichever dialog is built.
 */
package com.dalvedor.module.biz.house.addedit

import com.dalvedor.module.biz.house.housedetail.TrackCommentDialogFragment
import com.dalvedor.module.biz.house.housedetail.TrackCustomerDialogFragment
import com.dalvedor.module.biz.house.housedetail.TrackDoorNumberDialogFragment
import com.dalvedor.module.biz.house.housedetail.helper.HouseHelper

internal class AddExceptionTrackAction(
    private val enterType: Int,
    private val activity: HouseAddEditActivity,
    private val pkTrack: String
) : Function0<Unit> {

    // enterType: 0 = door number, 1 = customers, 2 = internal description
    override fun invoke() {
        // There is no else branch, so any enterType other than 0, 1 or 2 shows nothing.
        when (this.enterType) {
            0 -> {
                // Inside with(activity), houseModel, houseType and supportFragmentManager resolve
                // on the activity, and the labelled this@AddExceptionTrackAction names this
                // action's own pkTrack and activity fields.
                with(this.activity) {
                    val buildingNumber = houseModel.buildingNumber
                    val unitNumber = houseModel.unitNumber
                    val doorNumber = houseModel.doorNumber

                    // HouseHelper merges the three parts into the single door number value that
                    // the dialog is prefilled with.
                    val fullDoorNumber = HouseHelper.combineDoorNumber(buildingNumber, unitNumber, doorNumber)

                    val trackDialogFragment = TrackDoorNumberDialogFragment.newInstance(
                        houseType,
                        houseDealModel.pkHouse,
                        this@AddExceptionTrackAction.pkTrack,
                        houseModel.isSaleAndRental,
                        fullDoorNumber
                    )
                    // The callback is attached before show, so finishing the dialog makes the
                    // activity reveal its door number section.
                    trackDialogFragment.callBack =
                        AddExceptionTrackDoorNumberCallback(this@AddExceptionTrackAction.activity)
                    trackDialogFragment.show(
                        supportFragmentManager,
                        "track_dialog"
                    )
                }
            }
            1 -> {

                // Names and decoded phones are joined in the same customer order, so the nth name
                // pairs with the nth phone. For customers A (p1) and B (p2) this gives "A,B" and
                // "p1,p2". A null customer list gives two empty strings, and so does an empty
                // list.
                val customer = activity.houseDetail.houseCustomers?.joinToString(",", transform = CustomerNameSelector) ?: ""
                val phones =  activity.houseDetail.houseCustomers?.joinToString(",", transform = CustomerPhoneSelector) ?: ""

                // Unlike the door number and comment dialogs, this one receives the whole
                // houseDealModel instead of only its pkHouse.
                val trackDialogFragment = TrackCustomerDialogFragment.newInstance(
                    activity.houseType,
                    activity.houseModel.isSaleAndRental,
                    activity.houseDealModel,
                    pkTrack,
                    customer, phones
                )
                trackDialogFragment.callBack =
                    AddExceptionTrackCustomerCallback(activity)
                trackDialogFragment.show(
                    activity.supportFragmentManager,
                    "track_dialog"
                )
            }
            2 -> {

                // The dialog is prefilled with the deal's current internal description so that it
                // can be edited.
                val trackDialogFragment = TrackCommentDialogFragment.newInstance(
                    activity.houseType,
                    activity.houseDealModel.pkHouse,
                    pkTrack,
                    activity.houseModel.isSaleAndRental,
                    activity.houseDealModel.internalDescription
                )
                trackDialogFragment.callBack =
                    AddExceptionTrackCommentCallback(activity)
                trackDialogFragment.show(
                    activity.supportFragmentManager,
                    "track_dialog"
                )
            }
        }
    }
}
