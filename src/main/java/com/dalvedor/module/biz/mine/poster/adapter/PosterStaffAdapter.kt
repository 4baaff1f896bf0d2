/*
 * Shows staff avatars in one of two layouts, chosen once by the constructor `type`. Type 1 shows a
 * single large circular photo sized from `width`; any other type shows a photo plus name for each
 * row. The list can be seeded with name-only entries by `initList`, exported as JSON by
 * `getStaffData`, and restored from JSON by `setStaffData`. Each mutator calls
 * `notifyDataSetChanged` after changing the list.
 */
package com.dalvedor.module.biz.mine.poster.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.dalvedor.module.biz.mine.R
import com.dalvedor.module.biz.mine.poster.entity.PosterStaffEntity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * `width` is read only by the type 1 holder to size the photo.
 */
class PosterStaffAdapter(private val type: Int, private val width: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val VIEW_TYPE_TYPE1 = 0
        private const val VIEW_TYPE_TYPE2 = 1
    }

    val list = mutableListOf<PosterStaffEntity>()
    /**
     * Created on first use by `getStaffData` or `setStaffData`.
     */
    private val gson by lazy { Gson() }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val view: View
        val viewHolder: RecyclerView.ViewHolder
        // Picks the holder from `type` rather than `viewType`. `getItemViewType` maps type 1 to
        // `VIEW_TYPE_TYPE1`, so the casts in `onBindViewHolder` line up with the holder created
        // here.
        when(type) {
            1 -> {
                view = layoutInflater.inflate(R.layout.module_mine_item_poster_staff_only, parent, false)
                viewHolder = ViewHolder1(view)
            }
            else -> {
                view = layoutInflater.inflate(R.layout.module_mine_item_poster_staff, parent, false)
                viewHolder = ViewHolder2(view)
            }
        }

        return viewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = list[position]
        when (holder.itemViewType) {
            VIEW_TYPE_TYPE1 -> (holder as ViewHolder1).bind(item)
            VIEW_TYPE_TYPE2 -> (holder as ViewHolder2).bind(item)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (type == 1) VIEW_TYPE_TYPE1 else VIEW_TYPE_TYPE2
    }

    override fun getItemCount(): Int = list.size

    private inner class ViewHolder1(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(data: PosterStaffEntity) {
            // Integer math that truncates. For example, width 1080 gives 1080*208/375 = 599.
            val size = width * 208 / 375
            // Replaces the photo's existing layout params with new size by size params.
            val layoutParams = ConstraintLayout.LayoutParams(size, size)
            itemView.findViewById<ImageView>(R.id.mIvStaffPic).layoutParams = layoutParams
            // Shows the default head drawable if loading `staffPic` fails.
            Glide.with(itemView)
                .load(data.staffPic)
                .apply(RequestOptions.circleCropTransform())
                .error(R.drawable.icon_head_default)
                .into(itemView.findViewById(R.id.mIvStaffPic))
        }
    }

    private inner class ViewHolder2(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(data: PosterStaffEntity) {
            Glide.with(itemView)
                .load(data.staffPic)
                .apply(RequestOptions.circleCropTransform())
                .error(R.drawable.icon_head_default)
                .into(itemView.findViewById(R.id.mIvStaffPic))
            itemView.findViewById<TextView>(R.id.mTvStaffName).text = data.staffName
        }
    }

    /**
     * Clears the list and adds one entry for type 1 or three otherwise, each with only a name set.
     */
    fun initList() {
        list.clear()
        if (type == 1) {
            list.add(PosterStaffEntity(staffName = "张秀"))
        } else {
            list.add(PosterStaffEntity(staffName = "张秀"))
            list.add(PosterStaffEntity(staffName = "李龙"))
            list.add(PosterStaffEntity(staffName = "王武"))
        }
        notifyDataSetChanged()
    }

    /**
     * An empty list yields null rather than "[]".
     */
    fun getStaffData(): String? {
        return if (list.size == 0) {
            null
        } else {
            gson.toJson(list)
        }
    }

    /**
     * A null or empty string leaves the list as it is but still notifies. Otherwise the list is
     * fully replaced, and malformed JSON makes Gson throw before the list is cleared.
     */
    fun setStaffData(json: String?) {
        if (!TextUtils.isEmpty(json)) {
            val targetList = gson.fromJson<List<PosterStaffEntity>>(
                json,
                object : TypeToken<List<PosterStaffEntity>>() {}.type
            )
            list.clear()
            list.addAll(targetList)
        }
        notifyDataSetChanged()
    }
}
