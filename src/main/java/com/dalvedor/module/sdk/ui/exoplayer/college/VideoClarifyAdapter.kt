/*
 * Lists playback quality options by name and tints the row at index with the theme color and every
 * other row white. A tap reports the row's adapter position through itemClickListener. The adapter
 * changes neither index nor its rows on a tap, so the caller sets index and refreshes the list.
 */
package com.dalvedor.module.sdk.ui.exoplayer.college

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dalvedor.module.sdk.R
import com.dalvedor.module.sdk.databinding.ItemVideoClarifyBinding

/**
 * 清晰度列表，正在播放的一项用主题色
 */
class VideoClarifyAdapter(private val dataList: List<DalvedorCollegePlayer.VideoClarify>) :
    RecyclerView.Adapter<VideoClarifyAdapter.VH>() {

    /**
     * Position of the highlighted row; a new value shows only after the rows are bound again.
     */
    var index = 0
    var itemClickListener: ((Int) -> Unit)? = null

    class VH(val binding: ItemVideoClarifyBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH =
        VH(ItemVideoClarifyBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = dataList.size

    override fun onBindViewHolder(holder: VH, position: Int) {
        val textView = holder.binding.tv480p
        textView.text = dataList[position].name
        textView.setTextColor(if (position == index) ContextCompat.getColor(textView.context, R.color.theme_color) else Color.WHITE)
        // The position is read when the tap happens, so it is still correct after rows have moved.
        textView.setOnClickListener { itemClickListener?.invoke(holder.adapterPosition) }
    }
}
