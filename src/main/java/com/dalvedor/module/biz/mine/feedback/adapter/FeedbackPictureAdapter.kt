/*
 * Shows picked feedback pictures followed by one trailing add slot. The last position draws the
 * add icon and calls the listener when clicked. The other positions load their entry with Glide
 * and show a delete icon that removes the entry and rebinds. addData appends, and clean empties
 * the list.
 */
package com.dalvedor.module.biz.mine.feedback.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.dalvedor.module.biz.mine.R

class FeedbackPictureAdapter : RecyclerView.Adapter<FeedbackPictureAdapter.VH>() {

    /**
     * Sources handed to Glide's load; the add slot has no entry here.
     */
    var list = mutableListOf<String>()
    var listener: OnItemClickListener? = null

    fun addData(list: List<String>) {
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    fun clean() {
        list.clear()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeedbackPictureAdapter.VH {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.module_mine_item_feedback_picture, parent, false)
        return VH(view)
    }

    /**
     * One extra slot for the add button: with 3 pictures the count is 4 and position 3 is the add
     * slot.
     */
    override fun getItemCount(): Int = list.size + 1

    override fun onBindViewHolder(vh: FeedbackPictureAdapter.VH, position: Int) {
        if (position == itemCount - 1) {
            vh.itemView.findViewById<ImageView>(R.id.mIvPicture).visibility =
                if (position == 5) View.GONE else View.VISIBLE
            vh.itemView.findViewById<ImageView>(R.id.mIvPicture).setImageDrawable(
                ContextCompat.getDrawable(
                    vh.itemView.context,
                    R.drawable.module_mine_ic_feedback_add_picture
                )
            )
            vh.itemView.findViewById<ImageView>(R.id.mIvDelete).visibility = View.GONE
        } else {
            Glide.with(vh.itemView.context)
                .load(list[position])
                .apply(
                    RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(false)
                )
                .into(vh.itemView.findViewById<ImageView>(R.id.mIvPicture))
            vh.itemView.findViewById<ImageView>(R.id.mIvDelete).visibility = View.VISIBLE
        }

        vh.itemView.setOnClickListener {
            // Only the trailing add slot reacts to row clicks; picture rows act only through their
            // delete icon.
            if (position == itemCount - 1) {
                listener?.onItemClick()
            }
        }

        vh.itemView.findViewById<ImageView>(R.id.mIvDelete).setOnClickListener {
            // Removes the first entry equal to this picture's string, then rebinds, so the add
            // slot moves up one position.
            list.remove(list[position])
            notifyDataSetChanged()
        }
    }

    /**
     * Wraps the lambda in an OnItemClickListener, replacing any earlier listener.
     */
    fun setOnItemClickListener(it: () -> Unit) {
        this.listener = object : OnItemClickListener {
            override fun onItemClick() {
                it.invoke()
            }
        }
    }

    class VH(itemView: View) : RecyclerView.ViewHolder(itemView)

    interface OnItemClickListener {
        fun onItemClick()
    }
}
