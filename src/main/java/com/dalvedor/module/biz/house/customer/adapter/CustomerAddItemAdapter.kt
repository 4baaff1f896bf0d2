/*
 * Binds each editable row of an add-customer list and writes every edit straight back into its
 * HouseCustomerModel, so the list's items always hold the current input. The phone number is kept
 * encoded in the model: it is decoded for display and re-encoded through EncodeUtils on every
 * change. Taps on the default and delete areas are not handled here; they are forwarded through
 * setItemChildTagClick with the companion tags.
 */
package com.dalvedor.module.biz.house.customer.adapter

import com.dalvedor.module.biz.house.R
import com.dalvedor.module.biz.house.databinding.ItemCustomerAddBinding
import com.dalvedor.module.sdk.domain.model.HouseCustomerModel
import com.dalvedor.module.sdk.extensions.addAfterTextChangedListener
import com.dalvedor.module_common.utils.EncodeUtils
import com.dalvedor.module_common.utils.setItemChildTagClick
import com.dalvedor.module_common.utils.viewbinding.ViewBindingQuickAdapter
import com.dalvedor.module_common.utils.viewbinding.ViewBindingViewHolder

class CustomerAddItemAdapter :
    ViewBindingQuickAdapter<ItemCustomerAddBinding, HouseCustomerModel>() {

    override fun convert(
        holder: ViewBindingViewHolder<ItemCustomerAddBinding>,
        item: HouseCustomerModel
    ) {
        val binding = holder.viewBinding
        // A new text watcher is added on every bind, so holders are kept out of reuse; otherwise a
        // recycled row's fields would keep earlier watchers that write into another item.
        holder.setIsRecyclable(false)
        // 姓名
        binding.etName.setText(item.customerName)
        // The text is set before the watcher is attached, so loading the stored value does not
        // write it back through the listener on this first bind.
        binding.etName.addAfterTextChangedListener {
            item.customerName = it.toString()
        }
        // 手机号
        binding.etPhone.setText(EncodeUtils.decodeString(item.cellphone))
        binding.etPhone.addAfterTextChangedListener {
            item.cellphone = EncodeUtils.encodeString(it.toString())
        }
        // 描述
        binding.etDescription.setText(item.description)
        binding.etDescription.addAfterTextChangedListener {
            item.description = it.toString()
        }
        // 是否是默认客户
        binding.ivDefault.setImageResource(if (item.isDefault == 1) R.drawable.icon_house_selected else R.drawable.icon_house_unselected)
        // 设为默认客户
        setItemChildTagClick(binding.llDefault, holder, TAG_DEFAULT)
        // 删除
        setItemChildTagClick(binding.llDelete, holder, TAG_DELETE)
    }

    companion object {
        const val TAG_DEFAULT = "default"
        const val TAG_DELETE = "delete"
    }
}
