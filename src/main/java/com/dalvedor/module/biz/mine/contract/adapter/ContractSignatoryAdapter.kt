/*
 * Binds one signatory row in a contract's signing detail: name and phone, a personal or company
 * tag, and a signing-status badge. Only the company branch shows the identity line. On every bind
 * the ivLink icon gets the TAG_LINK tag from the companion.
 */
package com.dalvedor.module.biz.mine.contract.adapter

import android.view.View
import androidx.core.content.ContextCompat
import com.dalvedor.module.biz.mine.R
import com.dalvedor.module.biz.mine.databinding.LayoutContractSignatoryItemBinding
import com.dalvedor.module.sdk.net.apis.contracts.res.ContractSignDetailRes
import com.dalvedor.module_common.utils.setItemChildTagClick
import com.dalvedor.module_common.utils.viewbinding.ViewBindingQuickAdapter
import com.dalvedor.module_common.utils.viewbinding.ViewBindingViewHolder

/**
 *签约方的adapter
 */
class ContractSignatoryAdapter : ViewBindingQuickAdapter<LayoutContractSignatoryItemBinding, ContractSignDetailRes.SignatoryEntity>() {

    override fun convert(holder: ViewBindingViewHolder<LayoutContractSignatoryItemBinding>, item: ContractSignDetailRes.SignatoryEntity) {
        holder.viewBinding.run {
            tvName.text = item.SignatoryName
            tvPhone.text = item.Cellphone

            // Only type 1 counts as personal; every other value, including 0, is treated as a
            // company, which shows CompanyIdentityinfo and greys the name.
            when (item.SignatoryType) {
                1 -> {
                    tvTag.text = "个人"
                    tvId.visibility = View.GONE
                    tvName.setTextColor(ContextCompat.getColor(mContext, R.color.black3))
                }
                else -> {
                    tvTag.text = "企业"
                    tvId.visibility = View.VISIBLE
                    tvId.text = item.CompanyIdentityinfo
                    tvName.setTextColor(ContextCompat.getColor(mContext, R.color.color_8e8e92))
                }
            }

            // These codes differ from the contract list's: here 1 already means signed and -1
            // refused, and any other value shows as pending in the grey style.
            when (item.SignStatus) {
                -1 -> {//拒签
                    tvStatus.text = "拒签"
                    tvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.color_cf3f3f))
                    tvStatus.buildShape().setSolidColorRes(R.color.color_cf3f3f_10)
                }
                1 -> {//已签
                    tvStatus.text = "已签"
                    tvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.color_0f8cff))
                    tvStatus.buildShape().setSolidColorRes(R.color.theme10)
                }
                else -> {
                    tvStatus.text = "待签"
                    tvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.color_8e8e92))
                    tvStatus.buildShape().setSolidColorRes(R.color.color_f5f5f5)
                }
            }

            // The tag is attached on every bind, in both signatory branches.
            this@ContractSignatoryAdapter.setItemChildTagClick(ivLink, holder, TAG_LINK)
        }
    }

    companion object {
        const val TAG_LINK = "link"
    }
}
