/*
 * Shows a dismissible list of customer types, loaded once from FilterDemandData.getCustomTypeList
 * at construction. A tap makes that entry the only selected one, refreshes the list, passes the
 * entry to the listener and dismisses the popup. clearSelected returns the selection to the entry
 * titled "全部客户".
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

class TypeFilterPopupWindow(val context: Context) : AbstractFilterPopupWindow(context, R.layout.module_demand_pop_sort_filter) {
    lateinit var mAdFilterType: FilterTypeAdapter
    private var mOnTypeSelectedListener: OnSortSelectedListener? = null

    init {
        initView()
    }

    private fun initView() {
        mView.findViewById<RecyclerView>(R.id.mRvFilterSort).layoutManager = LinearLayoutManager(context)
        mAdFilterType = FilterTypeAdapter()
        mView.findViewById<RecyclerView>(R.id.mRvFilterSort).adapter = mAdFilterType
        mView.findViewById<View>(R.id.mViewEmpty).setOnClickListener { dismiss() }
        mAdFilterType.replaceData(FilterDemandData.getCustomTypeList())
        mAdFilterType.setOnItemClickListener { _, _, position ->
            val item = mAdFilterType.getItem(position)!!
            // The selection is rewritten only when a different item is tapped. A repeat tap still
            // notifies the listener and closes the popup.
            if (!item.isSelect) {
                mAdFilterType.data.forEach {
                    it.isSelect = false
                }
                item.isSelect = true
            }
            mAdFilterType.notifyDataSetChanged()
            mOnTypeSelectedListener?.onSelected(item)
            dismiss()
        }
    }

    fun setOnTypeSelectedListener(listener: OnSortSelectedListener) {
        mOnTypeSelectedListener = listener
    }

    fun clearSelected() {
        mAdFilterType.data.forEach {
            // Items are matched by exact title, so a list with no "全部客户" entry is left with
            // nothing selected.
            it.isSelect = it.title == "全部客户"
        }
        mAdFilterType.notifyDataSetChanged()
    }
}
