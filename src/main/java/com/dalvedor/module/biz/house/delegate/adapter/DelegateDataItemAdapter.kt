/*
 * Binds each HouseSalesVisitRes record to one row of the visit list, filling the type, intention,
 * customer, time and description views. For the "带看" type, the intention text shows "--" unless
 * the session user is the record's user or holds ViewIntention. For every other type, the
 * intention is shown whenever it is non-empty.
 */
package com.dalvedor.module.biz.house.delegate.adapter

import android.text.TextUtils
import com.dalvedor.module.biz.house.databinding.LayoutItemDelegateDataBinding
import com.dalvedor.module.sdk.domain.model.house.res.HouseSalesVisitRes
import com.dalvedor.module.sdk.setting.DalvedorPermission
import com.dalvedor.module.sdk.setting.PermissionType
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module_common.utils.viewbinding.ViewBindingQuickAdapter
import com.dalvedor.module_common.utils.viewbinding.ViewBindingViewHolder

class DelegateDataItemAdapter :
    ViewBindingQuickAdapter<LayoutItemDelegateDataBinding, HouseSalesVisitRes>() {
    override fun convert(
        holder: ViewBindingViewHolder<LayoutItemDelegateDataBinding>,
        item: HouseSalesVisitRes
    ) {
        holder.viewBinding.run {
            tvType.text = item.typeText
            // The viewing intention is only shown to its owner or to users with the ViewIntention permission
            tvIntention.text = if (item.typeText == "带看") {
                if ((item.userName == Session.getUserName() ||
                            DalvedorPermission.hasPermission(PermissionType.ViewIntention)) &&
                    !TextUtils.isEmpty(item.intentionText)
                ) {
                    item.intentionText
                } else {
                    "--"
                }
            } else {
                // Types other than "带看" skip the owner and permission check; a null or empty
                // intentionText falls back to "--".
                if (!TextUtils.isEmpty(item.intentionText)) item.intentionText else "--"
            }
            tvCustomer.text = item.userName
            // Keeps at most the first 16 characters of timeText, so a 19-character value loses its
            // last 3; a value of 16 characters or fewer is shown unchanged.
            tvTime.text = if (item.timeText.length > 16) {
                item.timeText.substring(0, 16)
            } else {
                item.timeText
            }
            tvDesc.text = item.description
        }
    }


}
