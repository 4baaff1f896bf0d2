/*
 * Handles a tap in the bottom dialog that offers direct or hidden-number dialing. The label at the
 * tapped position either dials the phone directly or asks the view model for the user's
 * availability status.
 */
package com.dalvedor.module.biz.house.customer.activity

import com.dalvedor.module.sdk.ui.bottomdialog.BottomDialogFragment
import com.dalvedor.module.sdk.utils.PhoneClickHandler

class VirtualPhoneDialogClick(
    private val contents: List<String>,
    val activity: CustomerInfoActivity,
    val phone: String
) : BottomDialogFragment.OnBottomItemClickListener {
    override fun onBottomItemClick(itemPosition: Int) {
        // Labels other than these two do nothing.
        when (contents[itemPosition]) {
            "直接拨打" -> {//直接拨打这个手机号
                PhoneClickHandler.call(activity, phone)
            }

            "隐号拨打" -> {//隐号拨打
                activity.mViewModel.getUserAvailStatus()
            }
        }
    }
}
