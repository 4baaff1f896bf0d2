/*
 * Builds and shows the track dialog for the house detail screen, reading customer names and phones
 * from the activity's detail response and passing the house type, the sale-and-rental flag, the
 * deal entity and pkTrack. The fragment's callBack is set to ApprovalCustomerDialogCallback before
 * show.
 */
package com.dalvedor.module.biz.house.housedetail.views.activities

import com.dalvedor.module.biz.house.housedetail.TrackCustomerDialogFragment
import kotlin.jvm.internal.Lambda

internal class OwnerPhoneTrackDialogAction(private val activity: HouseDetailActivity, private val pkTrack: String) : Lambda<Unit>(0), Function0<Unit> {
    override operator fun invoke() {
        // Names and phones are joined comma-separated in the same customer order; for example, two
        // customers give "A,B". With no houseCustomers each string is empty.
        val name = activity.houseDetailResponse.houseCustomers?.joinToString(separator = ",", transform = CustomerNameMapper) ?: ""
        val phone = activity.houseDetailResponse.houseCustomers?.joinToString(separator = ",", transform = CustomerPhoneMapper) ?: ""
        // A missing houseEntity counts as not sale-and-rental, but houseDealEntity must be
        // non-null or the !! throws.
        val fragment = TrackCustomerDialogFragment.newInstance(activity.houseType.value, activity.houseEntity?.isSaleAndRental
                ?: false, activity.houseDealEntity!!, pkTrack, name, phone)
        fragment.callBack = ApprovalCustomerDialogCallback(activity)
        fragment.show(activity.supportFragmentManager, "track_dialog")
    }
}
