/*
 * Positive-button handler for the demand detail tip dialogs, where the type set at construction
 * picks the action. Type 0 changes the top status and type 1 removes the customer from the
 * followed list, both through the view model. Type 2 opens tracking entry, type 5 syncs the
 * long-pressed house as an intention, and types 6 and 7 return result code 1 and close the
 * activity. Any other type only dismisses. The negative button always just dismisses.
 */
package com.dalvedor.module.biz.demand.detail

import android.content.Intent

import com.dalvedor.module.biz.house.list.intention.HouseIntentionListActivity
import com.dalvedor.module.sdk.domain.entity.HouseListEntity
import com.dalvedor.module.sdk.ui.AlertDialogFragment
import com.dalvedor.module.sdk.utils.ToastUtils

import java.util.UUID

//弹窗提示的处理方式
class DemandDetailTipDialogListener(private val type: Int, private var activity: DemandDetailActivity) : AlertDialogFragment.OnButtonClickListener {

    override fun onPositiveClick(fragment: AlertDialogFragment) {
        when (type) {
            0 -> {
                activity.mViewModel.changeTopStatue(
                    0,
                    activity.pkCompanyDemand,
                    activity.houseType
                )
            }
            1 -> {
                //客户从关注中移出
                activity.mViewModel.deleteCollectStatus(
                    activity.pkCompanyDemand,
                    activity.houseType
                )
            }
            2 -> {
                //录入跟进
                activity.enterTrackingActivity()
            }

            5 -> {
                //同步意向
                val cutomer: String? = activity.detailData?.companyDemand?.pkCompanyDemand
                // Requires an adapter and a longClickIndex from an earlier long press; an item
                // that is not a HouseListEntity throws.
                val data = activity.mAdapter!!.data[activity.longClickIndex] as HouseListEntity
                if (!activity.isHasEditPermission) {
                    ToastUtils.showShortMsg(activity, "没有修改基本信息权限")
                    // Returning here skips the dismiss at the end, so the dialog stays open.
                    return
                }

                // Both keys must be UUID strings; a null or malformed key throws.
                HouseIntentionListActivity.addLocalIntention(
                    activity,
                    UUID.fromString(cutomer),
                    UUID.fromString(data.pkHouseDeal),
                    0,
                    activity.houseType
                )
            }
            6, 7 -> {
                fragment.dismiss()
                val intent = Intent()
                // Result code 1 tells the caller the dialog was confirmed.
                activity.setResult(1, intent)
                activity.finish()
            }
        }
        fragment.dismiss()
    }

    override fun onNegativeClick(fragment: AlertDialogFragment) {
        fragment.dismiss()
    }
}
