/*
 * Shows photo slots from a private copy of PhotoBean items and reports taps on any slot, empty or
 * filled, to the listener passed in. setData replaces the whole list and redraws every row.
 * PhotoHolder.bind then chooses between the empty take prompt and a loaded image with a numbered,
 * icon-tagged label.
 */
package com.dalvedor.module.biz.house.housedetail.views.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.dalvedor.android.ui.dimens.DimenUtils
import com.dalvedor.module.biz.house.R
import com.dalvedor.module.biz.house.housedetail.entity.PhotoBean
import com.dalvedor.module.sdk.utils.AvatarUtils

/**
 * Slot type PhotoBean.TYPE_NONE is an empty placeholder with the take prompt. TYPE_VR shows the VR
 * icon, TYPE_VIDEO the video icon, and any other value the picture icon.
 */
class PhotoAdapter(private val onPhotoItemClickListener: OnPhotoItemClickListener) :
    RecyclerView.Adapter<PhotoAdapter.PhotoHolder>() {

    /**
     * Owned by the adapter and changed only through setData, so later edits to the list a caller
     * passed in are not seen.
     */
    private val photos: MutableList<PhotoBean> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoHolder {
        return PhotoHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.module_house_item_house_housedetail_photo,
                parent,
                false
            )
        )
    }

    /**
     * Clears before adding so the result holds exactly the given items; an empty list leaves no
     * rows.
     */
    fun setData(mutableList: List<PhotoBean>) {
        photos.clear()
        photos.addAll(mutableList)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return photos.size
    }

    override fun onBindViewHolder(holder: PhotoHolder, position: Int) {
        holder.bind(photos[position])
        // The click reads photos at the position captured during this bind. That position stays
        // valid because every list change goes through setData, which redraws all rows.
        holder.itemView.setOnClickListener {
            onPhotoItemClickListener.onPhotoItemClick(photos[position])
        }
    }

    class PhotoHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(bean: PhotoBean) {
            if (bean.type == PhotoBean.TYPE_NONE) {
                // Clearing cancels any Glide load still pending from the row's previous use, so it
                // cannot overwrite the empty placeholder set next.
                Glide.with(itemView.context).clear(itemView.findViewById<ImageView>(R.id.ivPhotoPic))
                itemView.findViewById<ImageView>(R.id.ivPhotoPic).setImageResource(R.drawable.bg_house_housedetail_photo_none)
                // Both the prompt and the label visibility are set in each branch because holders
                // are recycled between empty and filled slots.
                itemView.findViewById<TextView>(R.id.tvPhotoTake).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.tvPhotoLabel).visibility = View.GONE
            } else {
                itemView.findViewById<TextView>(R.id.tvPhotoTake).visibility = View.GONE
                itemView.findViewById<TextView>(R.id.tvPhotoLabel).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.tvPhotoLabel).text = bean.num.toString()
                // Image corners are rounded to 8 dp converted to pixels for this screen. The same
                // default drawable covers loading and failure, and a null path is passed on as an
                // empty string.
                Glide.with(itemView.context)
                    .load(AvatarUtils.fileUrl("", bean.path.orEmpty(), true))
                    .apply(
                        RequestOptions.bitmapTransform(
                            RoundedCorners(
                                DimenUtils.dp2px(
                                    itemView.context,
                                    8f
                                )
                            )
                        )
                            .placeholder(R.drawable.icon_house_default)
                            .error(R.drawable.icon_house_default)
                    )
                    .into(itemView.findViewById<ImageView>(R.id.ivPhotoPic))

                // The type icon goes on the left side of the label at its intrinsic size, with
                // nothing on the other sides.
                itemView.findViewById<TextView>(R.id.tvPhotoLabel).setCompoundDrawablesWithIntrinsicBounds(
                    when (bean.type) {
                        PhotoBean.TYPE_VR -> ContextCompat.getDrawable(
                            itemView.context,
                            R.drawable.ic_house_housedetail_photo_vr
                        )
                        PhotoBean.TYPE_VIDEO -> ContextCompat.getDrawable(
                            itemView.context,
                            R.drawable.ic_house_housedetail_photo_video
                        )
                        else -> ContextCompat.getDrawable(
                            itemView.context,
                            R.drawable.ic_house_housedetail_photo_pic
                        )
                    }, null, null, null
                )
            }
        }
    }

    interface OnPhotoItemClickListener {
        fun onPhotoItemClick(bean: PhotoBean)
    }
}
