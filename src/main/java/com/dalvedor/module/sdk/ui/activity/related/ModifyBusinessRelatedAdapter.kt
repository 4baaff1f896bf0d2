package com.dalvedor.module.sdk.ui.activity.related

import android.view.View
import android.widget.TextView

import com.dalvedor.module.sdk.R
import com.dalvedor.module.sdk.databinding.ItemModifyBusinessRelatedBinding
import com.dalvedor.module.sdk.domain.model.contract.BusinessRelatedUserModel
import com.dalvedor.module.sdk.utils.OrganizationUtil
import com.dalvedor.module_common.utils.viewbinding.ViewBindingQuickAdapter
import com.dalvedor.module_common.utils.viewbinding.ViewBindingViewHolder

class ModifyBusinessRelatedAdapter :
  ViewBindingQuickAdapter<ItemModifyBusinessRelatedBinding, BusinessRelatedUserModel>() {

  /**
   * Holds the name view of the row titled "维护人", so updateAgent can change it without rebinding;
   * null while no such row is bound, and then updateAgent does nothing.
   */
  private var tvAgentName: TextView? = null

  fun updateAgent(name: String) {
    tvAgentName?.text = name
  }

  override fun convert(holder: ViewBindingViewHolder<ItemModifyBusinessRelatedBinding>, item: BusinessRelatedUserModel) {
    val viewBinding = holder.viewBinding
    if (item.name == "维护人") {
      tvAgentName = holder.getView(R.id.tvRelatedName)
    } else if (tvAgentName === viewBinding.tvRelatedName) {
      tvAgentName = null
    }
    // The arrow shows only for items whose enable() is true.
    viewBinding.ivArrow.visibility = if (item.enable()) View.VISIBLE else View.GONE
    val user = OrganizationUtil.getUserModelByPKUserContainsDelete(item.pkUser)
    viewBinding.tvRelatedTitle.text = item.name
    // An unknown pkUser gives a null user, which leaves the name blank.
    viewBinding.tvRelatedName.text = user?.userName
  }
}
