/*
 * Lists the user's voice tones, labelling each by its row number and showing a select bar on the
 * row whose toneID equals the stored toneId.
 */
package com.dalvedor.soft.android.shortvideo.view.adapter

import android.view.View
import com.dalvedor.module.sdk.domain.model.video.res.VideoCopyToneUserInfoRes
import com.dalvedor.module_common.utils.viewbinding.ViewBindingQuickAdapter
import com.dalvedor.module_common.utils.viewbinding.ViewBindingViewHolder
import com.dalvedor.soft.android.presentation.databinding.ItemSelectMyVoiceBinding

class SelectMyVoiceAdapter : ViewBindingQuickAdapter<ItemSelectMyVoiceBinding, VideoCopyToneUserInfoRes.Item>() {
    private var toneId = ""

    override fun convert(holder: ViewBindingViewHolder<ItemSelectMyVoiceBinding>, item: VideoCopyToneUserInfoRes.Item) {
        holder.viewBinding.run {
            // The label number comes from the row position plus one, so position 0 reads "…1" and
            // position 2 reads "…3", and reordering the data renumbers the labels.
            tvVoiceName.text = "我的音色" + (holder.layoutPosition + 1)

            flSelectBar.visibility = if (item.toneID == toneId) View.VISIBLE else View.GONE
        }
    }


    /**
     * Unlike the other adapters' selection setters, this refreshes every time it is called, even
     * when the id has not changed.
     */
    fun update(toneId: String) {
        this.toneId = toneId
        notifyDataSetChanged()
    }
}
