/*
 * Binds one contract row for a signing list: a type tag picked by the constructor index, a status
 * badge styled by SignStatus, the title, house and demand details, creator and signer names looked
 * up through UserModel, and trimmed times. convert runs for each bound row and rewrites the views
 * it sets, and it attaches the TAG_HOUSE and TAG_DEMAND tags from the companion to the two detail
 * blocks every time.
 */
package com.dalvedor.module.biz.mine.contract.adapter

import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import com.dalvedor.module.biz.mine.R
import com.dalvedor.module.biz.mine.databinding.LayoutContractSignItemBinding
import com.dalvedor.module.sdk.domain.model.UserModel
import com.dalvedor.module.sdk.net.apis.contracts.res.ContractSignRes
import com.dalvedor.module_common.utils.setItemChildTagClick
import com.dalvedor.module_common.utils.viewbinding.ViewBindingQuickAdapter
import com.dalvedor.module_common.utils.viewbinding.ViewBindingViewHolder

/**
 *签约合同的adapter
 */
class ContractSignAdapter(
    private val index: Int
) : ViewBindingQuickAdapter<LayoutContractSignItemBinding, ContractSignRes>() {

    /**
     * Placeholder in the same 16-character form as the trimmed EndTime; an end time equal to it is
     * shown as a dash instead.
     */
    private val originTime = "1970-01-01 00:00"

    override fun convert(holder: ViewBindingViewHolder<LayoutContractSignItemBinding>, item: ContractSignRes) {

        holder.viewBinding.run {
            // index picks which field drives the tag: 0 maps HouseType, 1 maps
            // OtherContractTemplateType, and any other index leaves tvTag's text unchanged.
            when (index) {
                0 -> {
                    tvTag.text = when (item.HouseType) {
                        1 -> "二手"
                        2 -> "新房"
                        else -> "租房"
                    }
                }
                1 -> {
                    tvTag.text = when (item.OtherContractTemplateType) {
                        10 -> "出租委托"
                        11 -> "出售委托"
                        12 -> "钥匙委托"
                        13 -> "带看确认"
                        else -> "其他协议"
                    }
                }
            }
            // Number and name are joined with no separator.
            tvTitle.text = item.ContractNumber + item.Name
            // Each branch sets the text, the badge fill through buildShape and the text colour
            // together; codes 1 and 2 share the same colours, and any unlisted code, including 0,
            // falls into the draft style.
            when (item.SignStatus) {
                1 -> {//已发起
                    tvStatus.text = "已发起"
                    tvStatus.buildShape().setSolidColorRes(R.color.theme10)
                    tvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.color_0f8cff))
                }
                2 -> {//签署中
                    tvStatus.text = "签署中"
                    tvStatus.buildShape().setSolidColorRes(R.color.theme10)
                    tvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.color_0f8cff))
                }
                3 -> {//已签
                    tvStatus.text = "已签署"
                    tvStatus.buildShape().setSolidColorRes(R.color.color_0fab6b_10)
                    tvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.color_0fab6b))
                }
                -1 -> {//拒签
                    tvStatus.text = "已拒签"
                    tvStatus.buildShape().setSolidColorRes(R.color.color_cf3f3f_10)
                    tvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.color_cf3f3f))
                }
                -2 -> {//已失效
                    tvStatus.text = "已无效"
                    tvStatus.buildShape().setSolidColorRes(R.color.color_dfdcdc)
                    tvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.color_7d7d83))
                }
                else -> {//草稿
                    tvStatus.text = "起草中"
                    tvStatus.buildShape().setSolidColorRes(R.color.color_f5f5f5)
                    tvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.color_8e8e92))
                }
            }
            tvHouseInfo.text = item.HouseInfo
            tvDemandInfo.text = item.DemandInfo

            // A failed creator lookup gives null and leaves the text empty, whereas the signer
            // below falls back to a dash.
            tvCreateUser.text = UserModel.queryUserModelByPkUser(item.PKUserCreator)?.userName

            tvSignUser.text = UserModel.queryUserModelByPkUser(item.PKUserSigner)?.userName ?: "-"

            // Keeps the first 16 characters, so a value in "yyyy-MM-dd HH:mm:ss" form shows as
            // "yyyy-MM-dd HH:mm"; null or empty shows a dash.
            tvCreateTime.text = when {
                TextUtils.isEmpty(item.CreateTime) -> "-"
                else -> item.CreateTime.substring(0, 16)
            }

            // Trimmed the same way as CreateTime, and also shown as a dash when the trimmed value
            // equals originTime.
            tvSignTime.text = when {
                TextUtils.isEmpty(item.EndTime) -> "-"
                else -> item.EndTime.substring(0, 16).let { if (originTime == it) "-" else it }
            }

            // Each detail block is hidden when its origin key is empty or equals the GUID literal
            // compared here, and shown otherwise.
            llHouseInfo.visibility = if (TextUtils.isEmpty(item.PKHouseOrigin) || "00000000-0000-0000-0000-000000000000" == item.PKHouseOrigin) View.GONE else View.VISIBLE
            llDemandInfo.visibility =
                if (TextUtils.isEmpty(item.PKCompanyDemandOrigin) || "00000000-0000-0000-0000-000000000000" == item.PKCompanyDemandOrigin) View.GONE else View.VISIBLE
            // Tags are attached on every bind, whatever visibility was set above.
            this@ContractSignAdapter.setItemChildTagClick(llHouseInfo, holder, TAG_HOUSE)
            this@ContractSignAdapter.setItemChildTagClick(llDemandInfo, holder, TAG_DEMAND)
        }
    }

    companion object {
        const val TAG_HOUSE = "house"
        const val TAG_DEMAND = "demand"
    }
}
