/*
 * Binds editable tax rows: the tax name, the bearing party from taxBearer, and an amount field
 * whose edits are written back into the adapter's data list. Each row's TextWatcher is kept in the
 * EditText's tag, so the next bind of that recycled view can detach it before filling in new text.
 * Taps on the type area are reported as child clicks under TAG_TYPE.
 */
package com.dalvedor.module.biz.mine.contract.adapter

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher

import com.dalvedor.module.biz.mine.databinding.LayoutContractRateItemBinding
import com.dalvedor.module.sdk.net.apis.contracts.res.ContractRateRes
import com.dalvedor.module_common.utils.setItemChildTagClick
import com.dalvedor.module_common.utils.viewbinding.ViewBindingQuickAdapter
import com.dalvedor.module_common.utils.viewbinding.ViewBindingViewHolder

class ContractRateAdapter : ViewBindingQuickAdapter<LayoutContractRateItemBinding, ContractRateRes>() {
    override fun convert(holder: ViewBindingViewHolder<LayoutContractRateItemBinding>, item: ContractRateRes) {
        holder.viewBinding.tvName.text = item.taxName
        (holder.viewBinding.etAmount.tag as? TextWatcher)?.let { holder.viewBinding.etAmount.removeTextChangedListener(it) }
        holder.viewBinding.etAmount.setText(StringBuilder().append(item.amount).toString())
        holder.viewBinding.tvType.text =
            when (item.taxBearer) {
                1 -> "甲方"
                2 -> "乙方"
                else -> "未知"
            }
        val watcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // Empty or non-numeric text is ignored, so the stored amount keeps its last
                // parsable value. The row is found through layoutPosition at edit time, not
                // captured at bind time, so it follows the holder's current position.
                if (!TextUtils.isEmpty(s.toString())) {
                    s.toString().toDoubleOrNull()?.let { data[holder.layoutPosition].amount = it }
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }
        }
        holder.viewBinding.etAmount.addTextChangedListener(watcher)
        holder.viewBinding.etAmount.tag = watcher
        setItemChildTagClick(holder.viewBinding.llType, holder, TAG_TYPE)
    }

    companion object {
        const val TAG_TYPE = "type"
    }
}
