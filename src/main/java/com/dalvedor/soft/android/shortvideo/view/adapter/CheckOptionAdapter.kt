/*
 * Shows a list of check options whose look is set by each option's checkStatus. A status of 0 or
 * below hides the icon. Status 1 uses bold 16sp text with icon_checking, and status 2 uses normal
 * 13sp text with selected_nostroke_13_10.
 */
package com.dalvedor.soft.android.shortvideo.view.adapter

import android.graphics.Typeface
import android.view.View
import com.dalvedor.module.biz.find.R
import com.dalvedor.module_common.utils.viewbinding.ViewBindingQuickAdapter
import com.dalvedor.module_common.utils.viewbinding.ViewBindingViewHolder
import com.dalvedor.soft.android.presentation.databinding.LayoutItemCheckOptionBinding
import com.dalvedor.soft.android.shortvideo.model.CheckOption

class CheckOptionAdapter : ViewBindingQuickAdapter<LayoutItemCheckOptionBinding, CheckOption>() {


    override fun convert(holder: ViewBindingViewHolder<LayoutItemCheckOptionBinding>, item: CheckOption) {
        holder.viewBinding.apply {
            tvCheckOption.text = item.checkItem
            // Icon visibility depends only on whether the status is positive, separately from the
            // style choice below.
            if (item.checkStatus > 0) {
                ivCheck.visibility = View.VISIBLE
            } else {
                ivCheck.visibility = View.GONE
            }
            // Only statuses 1 and 2 set the typeface, size and image. For any other value the row
            // keeps whatever those had from the view's previous bind.
            when (item.checkStatus) {
                1 -> {
                    tvCheckOption.setTypeface(null, Typeface.BOLD)
                    tvCheckOption.textSize = 16f
                    ivCheck.setImageResource(R.drawable.icon_checking)
                }
                2 -> {
                    tvCheckOption.setTypeface(null, Typeface.NORMAL)
                    tvCheckOption.textSize = 13f
                    ivCheck.setImageResource(R.drawable.selected_nostroke_13_10)
                }
            }
        }
    }


}
