/*
 * Lists the business-related users for commission confirmation; each row shows the role name, the
 * share percent from the linked split setting for the given houseType, and the user's name.
 */
package com.dalvedor.module.biz.mine.contract.detail.adapter

import android.text.TextUtils
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dalvedor.module.biz.mine.R
import com.dalvedor.module.sdk.domain.entity.SplitSettingModelEntity
import com.dalvedor.module.sdk.domain.model.contract.BusinessRelatedUserModel
import com.dalvedor.module.sdk.utils.OrganizationUtil

class ContractConfirmCommissionAdapter(val houseType: Int) : BaseQuickAdapter<BusinessRelatedUserModel, BaseViewHolder>(R.layout.module_mine_item_contract_split_setting_layout) {

    override fun convert(helper: BaseViewHolder, item: BusinessRelatedUserModel) {
        helper.itemView.findViewById<TextView>(R.id.item_split_setting_type).text = item.name
        // Empty when no split setting matches or it has no percent for houseType; otherwise a
        // percent sign is added, e.g. 40 becomes "40%".
        helper.itemView.findViewById<TextView>(R.id.item_split_setting_point).text = getPoint(item)?.getSharePercent(houseType)?.let { "$it%" } ?: ""
        // The name is looked up only for a key that is neither empty nor the all-zero identifier;
        // otherwise the cell is cleared, so recycled rows show no stale name.
        if (!TextUtils.isEmpty(item.pkUser) && item.pkUser != "00000000-0000-0000-0000-000000000000"){
            helper.itemView.findViewById<TextView>(R.id.item_split_setting_name).text =  OrganizationUtil.getUserNameByPKUserContainDelete(item.pkUser)
        }else{
            helper.itemView.findViewById<TextView>(R.id.item_split_setting_name).text = ""
        }
    }

    private fun getPoint(item: BusinessRelatedUserModel): SplitSettingModelEntity? {
        return BusinessRelatedUserModel.querySplitSetting(item.pkAchievementShareRatioSetting)
    }
}
