/*
 * Renders popup list options from triples and shows the middle string. One chosen row is
 * highlighted: selectItem stores its index and redraws the list, then convert gives the matching
 * row a light fill with black text and every other row a white fill with grey text.
 */
package com.dalvedor.module_common.adapter

import androidx.core.content.ContextCompat
import com.dalvedor.module_common.R
import com.dalvedor.module_common.databinding.ItemCommonPopupwindowBinding
import com.dalvedor.module_common.utils.viewbinding.ViewBindingQuickAdapter
import com.dalvedor.module_common.utils.viewbinding.ViewBindingViewHolder

/**
 * 自定义颜色的弹窗列表选项
 */
class CommonPopupWindowAdapter :
    ViewBindingQuickAdapter<ItemCommonPopupwindowBinding, Triple<Int, String, String?>>() {

    override fun convert(
        holder: ViewBindingViewHolder<ItemCommonPopupwindowBinding>,
        item: Triple<Int, String, String?>
    ) {
        holder.viewBinding.run {
            tvContent.text = item.second
            if (this@CommonPopupWindowAdapter.pos == holder.layoutPosition) {
                tvContent.buildShape().setSolidColorRes(R.color.color_f1f8ff)
                tvContent.setTextColor(ContextCompat.getColor(mContext, R.color.black))
            } else {
                tvContent.buildShape().setSolidColorRes(R.color.white)
                tvContent.setTextColor(ContextCompat.getColor(mContext, R.color.color_7d8082))
            }
        }
    }

    /**
     * -1 leaves every row unhighlighted until selectItem is called.
     */
    private var pos: Int = -1

    fun selectItem(pos: Int) {
        this.pos = pos
        notifyDataSetChanged()
    }
}
