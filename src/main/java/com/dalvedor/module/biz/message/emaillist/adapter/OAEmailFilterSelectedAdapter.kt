/*
 * Shows filter options as single-select text chips, keeping each option's selected state in its
 * own OAListItem.isSelect flag. A tap changes the flags in the shared data list, redraws every
 * row, then tells the optional listener which item was tapped.
 */
package com.dalvedor.module.biz.message.emaillist.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dalvedor.module.biz.message.R
import com.dalvedor.module.biz.message.emaillist.interfaces.OnSelectedChangeListener
import com.dalvedor.module.biz.message.emaillist.itemselected.OAListItem

class OAEmailFilterSelectedAdapter : BaseQuickAdapter<OAListItem, BaseViewHolder>(R.layout.module_message_item_filter_selected) {
  /**
   * Stays null until the setter is called; taps still toggle selection but notify no one.
   */
  private var mOnSelectedChangeListener: OnSelectedChangeListener? = null

  override fun convert(helper: BaseViewHolder, item: OAListItem) {
    (helper.itemView as TextView).let {
      it.text = item.title
      // Set on every bind because recycled views would otherwise keep another item's selected
      // state.
      it.isSelected = item.isSelect
      it.setOnClickListener {
        // Single selection: tapping the selected item clears it, otherwise it becomes the only selected one
        if (item.isSelect) {
          item.isSelect = false
        } else {
          this.data.forEach { it.isSelect = false }
          item.isSelect = true
        }
        // A full refresh is needed because clearing the other items changes rows besides the
        // tapped one.
        notifyDataSetChanged()
        // Receives the tapped item even when it was just deselected, so the listener must read
        // isSelect itself.
        mOnSelectedChangeListener?.onChange(item)
      }
    }
  }

  fun setOnSelectedChangeListener(listener: OnSelectedChangeListener) {
    this.mOnSelectedChangeListener = listener
  }
}
