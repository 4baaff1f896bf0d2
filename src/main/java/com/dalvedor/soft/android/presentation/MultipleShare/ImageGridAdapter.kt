package com.dalvedor.soft.android.presentation.MultipleShare

import android.content.Intent
import android.view.Gravity
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import com.dalvedor.module_common.utils.loadUrl
import com.dalvedor.soft.android.userdefinedControls.CommonRecyclerViewAdapter
import com.dalvedor.soft.android.userdefinedControls.RecyclerViewHolder
import com.dalvedor.soft.android.presentation.MultipleShare.person_emoji.views.activity.PersonEmojiActivity

/**
 * The pickable images of the current tab, as squares of selectSize with a check box. The
 * "ADD_OTHER" tile shows the add icon and opens the personal emoji page.
 */
class ImageGridAdapter(
    private val activity: MultipleImageShareActivity,
    private val selectSize: Int,
    data: List<MultipleImageShareActivity.Image>
) : CommonRecyclerViewAdapter<MultipleImageShareActivity.Image>(activity, data, 0) {

    /**
     * The square is built in code: the image first, the check box on top of it at the top end.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        val root = FrameLayout(parent.context).apply { layoutParams = ViewGroup.LayoutParams(selectSize, selectSize) }
        val image = ImageView(parent.context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
        val check = CheckBox(parent.context).apply { isClickable = false }
        root.addView(image, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        root.addView(check, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END or Gravity.TOP))
        return RecyclerViewHolder(parent.context, root)
    }

    override fun convert(holder: RecyclerViewHolder, item: MultipleImageShareActivity.Image, position: Int) {
        val root = holder.itemView as FrameLayout
        val image = root.getChildAt(0) as ImageView
        val check = root.getChildAt(1) as CheckBox
        if (item.path == ADD_OTHER) {
            image.setImageBitmap(activity.addIcon)
            check.visibility = android.view.View.GONE
            root.setOnClickListener {
                activity.startActivityForResult(Intent(activity, PersonEmojiActivity::class.java), REQUEST_ADD_PERSON_EMOJI)
            }
        } else {
            image.loadUrl(item.path)
            check.visibility = android.view.View.VISIBLE
            check.isChecked = item.checked
            root.setOnClickListener { activity.addImage(item.path) }
        }
    }

    companion object {
        // The same sentinel and request code as MultipleImageShareActivity's.
        private const val ADD_OTHER = "ADD_OTHER"
        private const val REQUEST_ADD_PERSON_EMOJI = 104
    }
}
