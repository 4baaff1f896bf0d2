/*
 * Handles a tap in the demand detail bottom sheet by looking up the tapped label in bottomList and
 * running the matching action on the activity. Labels that match none of the branches do nothing.
 */
package com.dalvedor.module.biz.demand.detail

import com.dalvedor.module.sdk.track.TrackUtil
import com.dalvedor.module.sdk.ui.activity.related.util.DemandUtil
import com.dalvedor.module.sdk.ui.bottomdialog.BottomDialogFragment

/**
 * 底部弹窗事件处理
 */
class DemandDetailBottomItemClickListener(
    private var bottomList: List<String>,
    private val activity: DemandDetailActivity
) : BottomDialogFragment.OnBottomItemClickListener {
    override fun onBottomItemClick(itemPosition: Int) {
        // The position indexes bottomList, so the list must be in the same order as the dialog's
        // items; an out-of-range position throws.
        when (bottomList[itemPosition]) {
            "客户电话变更" -> {
                activity.modifyDemandPhone()
            }
            "抢客" -> {
                TrackUtil.add(412)
                // Throws if the activity's detailData has not been loaded yet.
                DemandUtil.snatch(activity, activity.houseType, activity.detailData!!)
            }
            "分配客源" -> {
                TrackUtil.add(417)
                DemandUtil.distributeDemand(activity.houseType,activity.detailData)
            }
            "激活客源" -> {
                activity.activateDemand()
            }
            "客源转无效" -> {
                activity.invalidDemand()
            }
        }
    }
}
