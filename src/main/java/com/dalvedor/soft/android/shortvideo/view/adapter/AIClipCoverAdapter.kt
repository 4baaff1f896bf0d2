/*
 * Renders cover templates in which every row shows the same cover image, held in coverPath, with
 * the row's own title and subtitle laid over it in the row's colors. The highlighted row is
 * tracked by layout position in selectPosition, not in the models. setSelectPosition always
 * rebinds the whole list, and refreshCoverPath does so only when the path really changes.
 */
package com.dalvedor.soft.android.shortvideo.view.adapter

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import com.dalvedor.dynamic.R
import com.dalvedor.module_common.utils.loadUrl
import com.dalvedor.module_common.utils.viewbinding.ViewBindingQuickAdapter
import com.dalvedor.module_common.utils.viewbinding.ViewBindingViewHolder
import com.dalvedor.soft.android.presentation.databinding.ItemAiClipCoverBinding
import com.dalvedor.soft.android.shortvideo.model.AIClipCoverModel

class AIClipCoverAdapter : ViewBindingQuickAdapter<ItemAiClipCoverBinding, AIClipCoverModel>() {
    /**
     * -1 means no row shows the selection overlay, because no layout position is negative.
     */
    private var selectPosition=-1
    var coverPath:String=""
    override fun convert(
        holder: ViewBindingViewHolder<ItemAiClipCoverBinding>,
        item: AIClipCoverModel
    ) {
        holder.viewBinding.apply {
            // An empty title falls back to a fixed label, and a longer one is cut to its first 10
            // characters. For example, a 12-character title shows only characters 0 through 9.
            tvTitle.text=
                if (TextUtils.isEmpty(item.title)) "主标题"
                else if (item.title.length>10) item.title.substring(0,10)
                else item.title
            // Colors written with a 0x prefix are rewritten into the #-prefixed form that
            // Color.parseColor reads, so "0xFF0000" becomes "#FF0000".
            val titleColor=Color.parseColor(item.titleColor.replace("0x","#"))
            tvTitle.setTextColor(titleColor)
            tvTitle.setStrokeColor(item.titleBorderColor)
            // Only the row at layout position 1 gets the color_eca42c fill behind its title; every
            // other row keeps a transparent one.
            llTitle.buildShape().setSolidColorRes(if (holder.layoutPosition==1) com.dalvedor.dynamic.R.color.color_eca42c else com.dalvedor.dynamic.R.color.transparent)
            // The subtitle follows the same rule as the title but with a 13-character limit. An
            // empty subtitle shows a fixed label instead.
            tvSubTitle.text=if (TextUtils.isEmpty(item.subTitle)) "副标题" else if (item.subTitle.length>13) item.subTitle.substring(0,13) else item.subTitle
            val subTitleColor=Color.parseColor(item.subTitleColor.replace("0x","#"))
            tvSubTitle.setTextColor(subTitleColor)
            tvSubTitle.setStrokeColor(item.subTitleBorderColor)
            // The content text reuses the subtitle's color and stroke rather than having its own.
            tvContent.setTextColor(subTitleColor)
            tvContent.setStrokeColor(item.subTitleBorderColor)
            // While no cover path has been set, every row shows the bundled icon_bg_ai_clip_cover
            // drawable.
            if (TextUtils.isEmpty(coverPath)){
                ivCover.setImageResource(com.dalvedor.soft.android.Presentation.R.drawable.icon_bg_ai_clip_cover)
            }else{
                ivCover.loadUrl(coverPath)
            }
            flCover.visibility = if (selectPosition == holder.layoutPosition) View.VISIBLE else View.GONE
        }


    }

    fun setSelectPosition(position: Int){
        selectPosition=position
        notifyDataSetChanged()
    }

    fun refreshCoverPath(coverPath:String){
        // When the path equals the current one, the method returns without triggering a full
        // rebind.
        if (this.coverPath != coverPath) {
            this.coverPath = coverPath
            notifyDataSetChanged()
        }
    }
}
