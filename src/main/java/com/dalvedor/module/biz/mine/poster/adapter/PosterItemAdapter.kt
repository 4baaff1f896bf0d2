/*
 * Shows poster images in a list that always ends with one footer row, which spans the full width
 * under a StaggeredGridLayoutManager. setCheckBox switches between browse mode and selection mode.
 * Selection mode shows checkboxes and hides the date and share controls. Clicks flip the check
 * flag stored on each PosterCenterEntity and report it through the listener. isSelectAll,
 * isNotSelect and setSelectAll read or set those flags across the whole list.
 * setOnItemClickListener must be called before any item or checkbox is tapped.
 */
package com.dalvedor.module.biz.mine.poster.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.dalvedor.module.biz.mine.R
import com.dalvedor.module.sdk.domain.model.PosterCenterEntity
import com.dalvedor.module.sdk.utils.DateUtils
import com.dalvedor.module.sdk.utils.shareUtil.template.ShareTemplate
import com.dalvedor.module_common.ui.RoundedImageView
import com.dalvedor.module_common.utils.loadUrl

class PosterItemAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface OnItemClickListener {
        fun onItemClick(isShowCheck: Boolean, model: PosterCenterEntity)
    }

    val list = mutableListOf<PosterCenterEntity>()
    /**
     * This is true in selection mode. Every bound row reads it, so it only changes through
     * setCheckBox, which redraws all rows.
     */
    var isShowCheck = false

    fun setData(list: List<PosterCenterEntity>) {
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    fun setCheckBox(isShow: Boolean) {
        this.isShowCheck = isShow
        notifyDataSetChanged()
    }

    /**
     * This is lateinit, so a tap before setOnItemClickListener throws
     * UninitializedPropertyAccessException.
     */
    lateinit var listener: OnItemClickListener

    class NVH(itemView: View) : RecyclerView.ViewHolder(itemView)
    class FVH(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {

        return if (viewType == VIEW_ITEM_NORMAL) {
            NVH(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.module_mine_item_poster, parent, false)
            )

        } else {
            FVH(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.module_mine_ic_item_poster_footer, parent, false)
            )
        }
    }

    override fun getItemCount(): Int {
        // The extra row is the footer.
        return list.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        // With 3 posters, itemCount is 4, so positions 0–2 are normal rows and position 3 is the
        // footer.
        return if (position + 1 == itemCount) {
            VIEW_ITEM_FOOTER
        } else {
            VIEW_ITEM_NORMAL
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Footer rows get no binding, and only normal rows index into list.
        if (getItemViewType(position) == VIEW_ITEM_NORMAL) {
            holder.itemView.findViewById<RoundedImageView>(R.id.mIvPoster).loadUrl(list[position].imgPath, R.drawable.module_mine_ic_poster_default)
            val timestamp = list[position].timestamp
            holder.itemView.findViewById<TextView>(R.id.mTvPosterDate).text = DateUtils.formatTimestampToDate(timestamp,
                DateUtils.dateMonthShortPointFormat2.toPattern())
            // A timestamp of -1 hides both the date and the share button. Selection mode also
            // hides them.
            holder.itemView.findViewById<TextView>(R.id.mTvPosterDate).visibility =
 if (timestamp != -1L && !isShowCheck) View.VISIBLE else View.GONE
            holder.itemView.findViewById<ImageView>(R.id.mIvPosterShare).visibility =
 if (timestamp != -1L && !isShowCheck) View.VISIBLE else View.GONE

            holder.itemView.findViewById<CheckBox>(R.id.mCbPoster).isChecked = list[position].check
            holder.itemView.findViewById<CheckBox>(R.id.mCbPoster).visibility =
                if (!isShowCheck) View.GONE else View.VISIBLE
            // The CheckBox toggles its own visual state on click, so only the model flag is
            // flipped here before the listener is notified.
            holder.itemView.findViewById<CheckBox>(R.id.mCbPoster).setOnClickListener {
                list[position].check = !list[position].check
                listener.onItemClick(isShowCheck, list[position])
            }
            holder.itemView.setOnClickListener {
                // In browse mode, a row tap leaves the check flag alone and only forwards the
                // entity. In selection mode, it toggles the flag and syncs the checkbox by hand.
                if (isShowCheck) {
                    list[position].check = !list[position].check
                    holder.itemView.findViewById<CheckBox>(R.id.mCbPoster).isChecked =
                        list[position].check
                }
                listener.onItemClick(isShowCheck, list[position])
            }

            holder.itemView.findViewById<ImageView>(R.id.mIvPosterShare).setOnClickListener {
               // This cast requires the row views to have been inflated with an Activity context.
               ShareTemplate.sharePicture(holder.itemView.context as Activity,list[position].imgPath)
            }
        }
    }

   /**
    * This returns true for an empty list, because no unchecked item is found.
    */
   fun isSelectAll(): Boolean {
        var isSelectAll = true
        for (item in list.asIterable()) {
            if (!item.check) {
                isSelectAll = false
                break
            }
        }
        return isSelectAll
    }

     /**
      * This also returns true for an empty list, so an empty list counts as both fully selected
      * and unselected.
      */
     fun isNotSelect(): Boolean {
        var isNotSelect = true
        for (item in list.asIterable()) {
            if (item.check) {
                isNotSelect = false
                break
            }
        }
        return isNotSelect
    }

  /**
   * This sets every entity's flag, then rebinds all rows so the checkboxes match.
   */
  fun setSelectAll(isCheck: Boolean) {
        for (item in list.asIterable()) {
            item.check = isCheck
        }
        notifyDataSetChanged()
    }
    companion object {
        /**
         * These values are returned by getItemViewType and checked in onCreateViewHolder and
         * onViewAttachedToWindow.
         */
        val VIEW_ITEM_NORMAL = 0
        val VIEW_ITEM_FOOTER = 1
    }

    fun setOnItemClickListener(listener: (isShowCheck: Boolean, model: PosterCenterEntity) -> Unit) {
        this.listener = object : OnItemClickListener {
            override fun onItemClick(isShowCheck: Boolean, model: PosterCenterEntity) {
                listener.invoke(isShowCheck, model)
            }
        }

    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
//当item加载到window中，判断如果是底部，即setFullSpan(true)
        if (holder.getItemViewType() == VIEW_ITEM_FOOTER) {
            // layoutParams is only a StaggeredGridLayoutManager.LayoutParams under that layout
            // manager. With any other manager, the footer is left unchanged.
            val layoutParams = holder.itemView.layoutParams
            if (layoutParams != null && layoutParams is StaggeredGridLayoutManager.LayoutParams) {
                layoutParams.setFullSpan(true)
            }
        }
    }
}
