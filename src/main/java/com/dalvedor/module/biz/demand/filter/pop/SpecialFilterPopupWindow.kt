/*
 * Shows a dismissible list of special-requirement options, loaded once from
 * FilterDemandData.getSpecialList when the popup is built. A tap makes that item the single
 * selection, redraws the list, hands the item to the listener and closes. clearSelected resets the
 * selection to the item titled "不限".
 */
package com.dalvedor.module.biz.demand.filter.pop

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalvedor.module.biz.demand.R
import com.dalvedor.module.biz.demand.filter.adapter.FilterTypeAdapter
import com.dalvedor.module.biz.demand.filter.filtertitile.FilterDemandData
import com.dalvedor.module.biz.demand.filter.inter.OnSortSelectedListener
import com.dalvedor.module.sdk.ui.popupwindow.AbstractFilterPopupWindow

/**
 * 特殊要求
 **/
class SpecialFilterPopupWindow(val context: Context) : AbstractFilterPopupWindow(context, R.layout.module_demand_pop_sort_filter) {
    lateinit var mAdFilterType: FilterTypeAdapter
    private var mOnSpecialSelectedListener: OnSortSelectedListener? = null

    init {
        initView()
    }

    private fun initView() {
        mView.findViewById<RecyclerView>(R.id.mRvFilterSort).layoutManager = LinearLayoutManager(context)
        mAdFilterType = FilterTypeAdapter()
        mView.findViewById<RecyclerView>(R.id.mRvFilterSort).adapter = mAdFilterType
        mView.findViewById<View>(R.id.mViewEmpty).setOnClickListener { dismiss() }
        mAdFilterType.replaceData(FilterDemandData.getSpecialList())
        mAdFilterType.setOnItemClickListener { _, _, position ->
            val item = mAdFilterType.getItem(position)!!
            // Tapping the item that is already selected leaves the selection as it is. The
            // listener is still notified and the popup still closes.
            if (!item.isSelect) {
                mAdFilterType.data.forEach {
                    it.isSelect = false
                }
                item.isSelect = true
            }
            mAdFilterType.notifyDataSetChanged()
            mOnSpecialSelectedListener?.onSelected(item)
            dismiss()
        }
    }

    fun setOnTypeSelectedListener(listener: OnSortSelectedListener) {
        mOnSpecialSelectedListener = listener
    }

    fun clearSelected() {
        mAdFilterType.data.forEach {
            // Each item whose title equals "不限" becomes selected and every other item is cleared.
            // If no title matches, nothing stays selected.
            it.isSelect = it.title == "不限"
        }
        mAdFilterType.notifyDataSetChanged()
    }
}
