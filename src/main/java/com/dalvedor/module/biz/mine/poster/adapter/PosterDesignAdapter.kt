/*
 * Lists saved-poster categories as rows, each with a title, a count and a cover image. Row 0 is a
 * synthetic "all" row whose count is the sum of every group and whose cover comes from the first
 * poster across all groups. Every later row n shows group n-1 of the list. refreshData replaces
 * the groups and redraws everything, and a row click reports its adapter position to the listener.
 */
package com.dalvedor.module.biz.mine.poster.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.dalvedor.module.biz.mine.R
import com.dalvedor.module.sdk.domain.entity.PosterEditSaveEntity

class PosterDesignAdapter : RecyclerView.Adapter<PosterDesignAdapter.VH>() {
    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    /**
     * Each inner list is one category group, and its index plus one is the row that displays it.
     */
    val list = mutableListOf<List<PosterEditSaveEntity>>()

    fun refreshData(list: List<List<PosterEditSaveEntity>>) {
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    var listener: OnItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return VH(
            LayoutInflater.from(parent.context).inflate(
                R.layout.module_mine_item_poster_design,
                parent,
                false
            )
        )
    }

    class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {
    }

    override fun getItemCount(): Int {
        // The extra row is the "all" row at position 0, so three groups give four rows.
        return this.list.size + 1
    }

    override fun onBindViewHolder(holder: VH, position: Int) {

        val mTvType = holder.itemView.findViewById<TextView>(R.id.mTvType)
        val mTvNumber = holder.itemView.findViewById<TextView>(R.id.mTvNumber)
        // For example, groups of sizes 2, 0 and 5 make the "all" row read 7.
        if (position == 0) {
            mTvType.text = "全部海报"
            var count = 0
            for (item in list.asIterable()) {
                count += item.size
            }
            mTvNumber.text = "$count"
        } else {
            // Titles are fixed by position rather than read from the data, so group order must
            // match this sequence. Positions past 5 fall back to the "all" title.
            mTvType.text =
                when (position) {
                    1, -> "励志海报"
                    2 -> "喜报"
                    3 -> "拓客海报"
                    4 -> "节日海报"
                    5 -> "招聘海报"
                    else -> "全部海报"
                }
            // Position 2 shows the size of list[1].
            mTvNumber.text = "${list[position - 1].size}"
        }

        // The cover is the localPath of the first entry. For row 0, that is the first entry of the
        // first non-empty group, because the groups are concatenated in order.
        var path = ""
        if (position == 0) {
            val newList = mutableListOf<PosterEditSaveEntity>()
            for (item in list.asIterable()) {
                newList.addAll(item)
            }
            if (newList.size > 0) {
                path = newList[0].localPath
            }
        } else {
            if (list[position - 1].size > 0) {
                path = list[position - 1][0].localPath
            }
        }

        val mIvFirst = holder.itemView.findViewById<ImageView>(R.id.mIvFirst)
        // The placeholder is picked per position so every category has its own default image.
        // Memory caching stays enabled.
        Glide.with(holder.itemView.context)
            .load(path)
            .apply(
                RequestOptions()
                    .placeholder(getPlaceHolder(position))
                    .diskCacheStrategy(DiskCacheStrategy.NONE) //不做磁盘缓存
                    .skipMemoryCache(false)
            )
            .into(mIvFirst)


        holder.itemView.setOnClickListener {
            // The position is the one captured at bind time. It is passed as-is, so 0 means the
            // "all" row.
            listener?.onItemClick(position)
        }

    }

    /**
     * Wraps the Kotlin lambda in an OnItemClickListener and replaces any listener set earlier.
     */
    fun setOnItemClickListener(listener: (position: Int) -> Unit) {
        this.listener = object : OnItemClickListener {
            override fun onItemClick(position: Int) {
                listener.invoke(position)

            }
        }
    }

    /**
     * Follows the same position-to-category order as the titles in onBindViewHolder.
     */
    private fun getPlaceHolder(position: Int): Int {
        return when (position) {
            0 -> R.drawable.module_mine_ic_poster_design_all  //"全部海报"
            1,
            -> R.drawable.module_mine_ic_poster_design_motivational  //"励志海报"
            2 -> R.drawable.module_mine_ic_poster_design_glad  //"喜报"
            3 -> R.drawable.module_mine_ic_poster_design_expand  //"拓客海报"
            4 -> R.drawable.module_mine_ic_poster_design_festival  //"节日海报"
            5 -> R.drawable.module_mine_ic_poster_design_recruit  //"招聘海报"
            else -> {
                R.drawable.module_mine_ic_poster_design_all
            }
        }

    }
}
