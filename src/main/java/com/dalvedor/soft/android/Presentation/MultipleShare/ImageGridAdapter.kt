package com.dalvedor.soft.android.presentation.MultipleShare

import android.content.Intent
import android.view.Gravity
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.dalvedor.module_common.utils.loadUrl
import com.dalvedor.soft.android.presentation.MultipleShare.person_emoji.views.activity.PersonEmojiActivity

/**
 * The pickable images of the current tab, as squares of selectSize with a check box. The
 * "ADD_OTHER" tile shows the add icon and opens the personal emoji page.
 */
class ImageGridAdapter(
    private val activity: MultipleImageShareActivity,
    private val selectSize: Int,
    private val data: List<MultipleImageShareActivity.Image>
) : RecyclerView.Adapter<ImageGridAdapter.Holder>() {

    class Holder(val root: FrameLayout, val image: ImageView, val check: CheckBox) : RecyclerView.ViewHolder(root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val root = FrameLayout(parent.context).apply { layoutParams = ViewGroup.LayoutParams(selectSize, selectSize) }
        val image = ImageView(parent.context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
        val check = CheckBox(parent.context).apply { isClickable = false }
        root.addView(image, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        root.addView(check, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END or Gravity.TOP))
        return Holder(root, image, check)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = data[position]
        if (item.path == ADD_OTHER) {
            holder.image.setImageBitmap(activity.addIcon)
            holder.check.visibility = android.view.View.GONE
            holder.root.setOnClickListener {
                activity.startActivityForResult(Intent(activity, PersonEmojiActivity::class.java), REQUEST_ADD_PERSON_EMOJI)
            }
        } else {
            holder.image.loadUrl(item.path)
            holder.check.visibility = android.view.View.VISIBLE
            holder.check.isChecked = item.checked
            holder.root.setOnClickListener { activity.addImage(item.path) }
        }
    }

    override fun getItemCount(): Int = data.size

    companion object {
        // The same sentinel and request code as MultipleImageShareActivity's.
        private const val ADD_OTHER = "ADD_OTHER"
        private const val REQUEST_ADD_PERSON_EMOJI = 104
    }
}
