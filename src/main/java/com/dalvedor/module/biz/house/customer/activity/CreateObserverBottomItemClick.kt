/*
 * Handles a tap in the bottom dialog of call modes. It looks up the tapped label in contents and
 * starts the matching call mode on the activity, passing the availability info's Mode1 or Mode2
 * where needed.
 */
package com.dalvedor.module.biz.house.customer.activity

import com.dalvedor.module.sdk.net.apis.virtual.bean.VirtualPhoneUserAvailInfo
import com.dalvedor.module.sdk.ui.bottomdialog.BottomDialogFragment

class CreateObserverBottomItemClick(
    private val contents: List<String>,
    private val activity: CustomerInfoActivity,
    private val info: VirtualPhoneUserAvailInfo
) : BottomDialogFragment.OnBottomItemClickListener {
    override fun onBottomItemClick(itemPosition: Int) {
        // Matching is on the label text, not the position, so contents must hold these exact
        // strings; any other label does nothing.
        when (contents[itemPosition]) {
            "商务模式拨打" -> {//商务模式拨打
                activity.callMode0()
            }

            "回拨模式拨打" -> {//回拨模式拨打
                activity.callMode1(info.Mode1)
            }

            "单隐模式拨打" -> {//单隐模式拨打
                activity.callMode2(info.Mode2)
            }
        }
    }
}
