/*
 * Lists contract events; each row shows the creator's circular avatar, the content, the creator,
 * the time and a colored type badge, with a divider under every row except the last.
 */
package com.dalvedor.module.biz.mine.contract.detail.adapter

import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dalvedor.module.biz.mine.R
import com.dalvedor.module.sdk.domain.model.ContractEventModel

class ContractEventAdapter :
    BaseQuickAdapter<ContractEventModel, BaseViewHolder>(R.layout.module_mine_item_contract_event) {

    /**
     * Counts only data rows, so the last-row test in convert compares against the event list size
     * alone.
     */
    override fun getItemCount(): Int {
        return data.size
    }

    //隐藏掉最后一个视图的分割线
    override fun convert(helper: BaseViewHolder, contractEventModel: ContractEventModel) {
        //头像;
        val headFolder: String = contractEventModel.headFolder ?: ""
        // The default head image is used both while loading and on failure; with the disk cache
        // off, the avatar is fetched again unless it is still in memory.
        val options = RequestOptions()
        options.error(R.drawable.icon_head_default)
            .placeholder(R.drawable.icon_head_default)
            .transform(CircleCrop())
            .diskCacheStrategy(DiskCacheStrategy.NONE)
        Glide.with(mContext).asBitmap().apply(options)
            .load(headFolder)
            .into(helper.getView<ImageView>(R.id.iv_head_image))

        val contractContent: TextView = helper.getView(R.id.tv_contract_content)
        val contractCreator: TextView = helper.getView(R.id.tv_contract_event_creator)
        val contractCreateTime: TextView = helper.getView(R.id.tv_contract_event_time)
        val contractEventType: TextView = helper.getView(R.id.tv_contract_event_type)

        contractContent.text = contractEventModel.content
        contractCreator.text = contractEventModel.creator
        contractCreateTime.text = contractEventModel.createTime
        contractEventType.text = contractEventModel.typeName

        // Only the exact type name "跟进" gets the blue badge and text color; every other type, null
        // included, gets the green ones.
        if ("跟进" == contractEventModel.typeName){
            contractEventType.background = ContextCompat.getDrawable(mContext,R.drawable.bg_footprint_blue)
            contractEventType.setTextColor(ContextCompat.getColor(mContext,R.color.text_blue))
        }else{
            contractEventType.background = ContextCompat.getDrawable(mContext,R.drawable.bg_footprint_green)
            contractEventType.setTextColor(ContextCompat.getColor(mContext,R.color.contract_green))
        }

        //控制分割线的隐藏和显示
        helper.setVisible(R.id.contract_event_seperator, helper.layoutPosition != itemCount - 1)
    }
}
