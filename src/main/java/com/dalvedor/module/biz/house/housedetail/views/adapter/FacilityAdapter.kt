/*
 * Binds SourceItem rows into a facility list that the user can toggle on and off. Each row takes
 * its name, its check icon and its text color from IsChecked, and shows a type header only when
 * typeName is non-empty. A tap flips IsChecked on the item object itself, reports that item to the
 * listener set through setListener, and then redraws the whole list.
 */
package com.dalvedor.module.biz.house.housedetail.views.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dalvedor.module.biz.house.R
import com.dalvedor.module.sdk.ui.chooselist.SourceItem

class FacilityAdapter :
    BaseQuickAdapter<SourceItem, BaseViewHolder>(R.layout.module_house_item_select_facility) {

    /**
     * Stays null until setListener is called; taps still toggle and redraw without a listener.
     */
    private var listener: OnItemClickListener? = null
    override fun convert(helper: BaseViewHolder, item: SourceItem) {
        helper.getView<TextView>(R.id.mTvFacilityName).text = item.Name
        val mIvSelectIcon = helper.getView<ImageView>(R.id.mIvSelectIcon)
        // Both branches set the color and the icon, so a recycled row never keeps the checked look
        // of the item it showed before.
        if (item.IsChecked) {
            helper.getView<TextView>(R.id.mTvFacilityName)
                .setTextColor(ContextCompat.getColor(mContext, R.color.theme_color))
            mIvSelectIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    mContext, R.drawable.icon_check_state_on
                )
            )
        } else {
            helper.getView<TextView>(R.id.mTvFacilityName)
                .setTextColor(ContextCompat.getColor(mContext, R.color.house_text_type))
            mIvSelectIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    mContext, R.drawable.icon_secret_unselected
                )
            )
        }

        // The type label and R.id.view always get opposite visibility: a non-empty typeName shows
        // the label and hides the view, and an empty one does the reverse.
        if (item.typeName != "") {
            helper.getView<TextView>(R.id.tvFacilityType).visibility = View.VISIBLE
            helper.getView<TextView>(R.id.tvFacilityType).text = item.typeName
        } else {
            helper.getView<TextView>(R.id.tvFacilityType).visibility = View.GONE
        }

        if (item.typeName != "") {
            helper.getView<View>(R.id.view).visibility = View.GONE
        } else {
            helper.getView<View>(R.id.view).visibility = View.VISIBLE
        }
        helper.getView<ConstraintLayout>(R.id.clContainer).setOnClickListener {
            // The item is changed in place, so the new state is part of the adapter's data. The
            // listener already sees the new value before the list is redrawn.
            item.IsChecked = !item.IsChecked
            listener?.onItemClick(item)
            notifyDataSetChanged()
        }
    }

    interface OnItemClickListener {
        fun onItemClick(item: SourceItem)
    }

    fun setListener(listener: OnItemClickListener) {
        this.listener = listener
    }
}
