/*
 * Shows each path in data as a square thumbnail with a "×" mark at its top end; tapping the mark
 * passes that path to the activity's removeImage. The list is held by reference and read by index,
 * so whoever changes it must notify the adapter.
 */
package com.dalvedor.soft.android.presentation.MultipleShare

import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalvedor.module.sdk.ui.DisplayUtil
import com.dalvedor.module_common.utils.loadUrl

/**
 * The picked images in pick order, each with a remove mark that unpicks it.
 */
class ImageListAdapter(
    private val activity: MultipleImageShareActivity,
    private val data: List<String>
) : RecyclerView.Adapter<ImageListAdapter.Holder>() {

    class Holder(root: FrameLayout, val image: ImageView, val remove: TextView) : RecyclerView.ViewHolder(root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        /**
         * Each thumbnail is a 60 dp square converted to pixels, with a 4 dp end margin before the
         * next one.
         */
        val size = DisplayUtil.dip2px(parent.context, 60f)
        val root = FrameLayout(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(size, size).apply { marginEnd = DisplayUtil.dip2px(parent.context, 4f) }
        }
        val image = ImageView(parent.context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
        val remove = TextView(parent.context).apply { text = "×" }
        /**
         * The image is added first, so the mark added next is drawn over it.
         */
        root.addView(image, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        root.addView(remove, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END or Gravity.TOP))
        return Holder(root, image, remove)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val path = data[position]
        holder.image.loadUrl(path)
        // The listener captures the path, not the position, so it names the bound image even if
        // other items have shifted since binding.
        holder.remove.setOnClickListener { activity.removeImage(path) }
    }

    override fun getItemCount(): Int = data.size
}
