package com.dalvedor.module_common.ui.banner

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalvedor.module_common.databinding.UiItemBannerImageBinding
import com.dalvedor.module_common.utils.loadUrl
import com.dalvedor.module_common.utils.viewbinding.ViewBindingViewHolder

/**
 * 轮播图片：每页一张圆角图片，数据为图片地址
 */
class BannerImageAdapter : RecyclerView.Adapter<ViewBindingViewHolder<UiItemBannerImageBinding>>() {

    var data: List<String> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    var onPageClick: ((View, Int) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewBindingViewHolder(UiItemBannerImageBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewBindingViewHolder<UiItemBannerImageBinding>, position: Int) {
        holder.viewBinding.root.loadUrl(data[position])
        holder.itemView.setOnClickListener { onPageClick?.invoke(it, holder.bindingAdapterPosition) }
    }

    override fun getItemCount() = data.size
}
