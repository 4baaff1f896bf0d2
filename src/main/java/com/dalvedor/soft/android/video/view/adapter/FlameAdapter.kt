/*
 * Shows a horizontal strip of video frame thumbnails in a RecyclerView. Callers fill it with
 * setData, then swap in each decoded frame by position with replaceData, and drop the bitmaps with
 * recycle. Each row's ImageView is sized to one seventh of the parent width. A row whose bitmap is
 * still null shows an empty image.
 */
package com.dalvedor.soft.android.video.view.adapter

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.recyclerview.widget.RecyclerView

import com.dalvedor.soft.android.Presentation.R

class FlameAdapter : RecyclerView.Adapter<VH>() {

    /**
     * Backing list in adapter order. setData replaces its contents but does not notify the
     * RecyclerView itself.
     */
    private val imgs = mutableListOf<VideoFlameModel>()
    private var imgWidth: Int = 0

    fun setData(data: List<VideoFlameModel>) {
        imgs.clear()
        imgs.addAll(data)
    }

    /**
     * Returns false when index is past the end. The index must not be negative, since only the
     * upper bound is checked before indexing the list.
     */
    fun replaceData(index: Int, bitmap: Bitmap): Boolean {
        if (index >= imgs.size) return false
        val videoFlameModel = imgs[index]
        if (videoFlameModel.bitmap?.isRecycled == false) {
            videoFlameModel.bitmap = null
        }
        videoFlameModel.bitmap = bitmap
        return true
    }

    /**
     * Clears the reference to each bitmap that is not yet recycled. Already recycled bitmaps stay
     * referenced.
     */
    fun recycle() {
        for (videoFlameModel in imgs) {
            if (videoFlameModel.bitmap?.isRecycled == false) {
                videoFlameModel.bitmap = null
            }
        }
    }

    fun setImageWidth(width: Int) {
        imgWidth = width
    }

    override fun getItemCount(): Int {
        return imgs.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        // This overwrites any value from setImageWidth. For example, a 700 px wide parent gives
        // 100 px per frame, so about seven frames fill the strip.
        imgWidth = parent.width / 7
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_video_cut_flame, parent, false)
        val lp = RelativeLayout.LayoutParams(imgWidth, ViewGroup.LayoutParams.MATCH_PARENT)
        itemView.findViewById<ImageView>(R.id.iv).layoutParams = lp
        return VH(itemView)

    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val bitmap = imgs[position].bitmap
        // A holder reused for a frame without a bitmap is cleared, so it does not keep showing
        // another position's frame.
        if (bitmap != null) {
            holder.iv.setImageBitmap(bitmap)
        } else {
            holder.iv.setImageDrawable(null)
        }
    }
}
