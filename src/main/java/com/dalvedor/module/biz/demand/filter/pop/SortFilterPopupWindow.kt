/*
 * Shows a dismissible list of sort options whose contents depend on a house type and reports the
 * tapped option. The list stays empty until setHouseType fills it from FilterDemandData. A tap
 * makes that item the only selected one, and tapping an already selected item also flips its tag
 * between 0 and 1. The listener then gets the item and the popup closes. clearSelected reloads the
 * list for the stored house type, so it does nothing before setHouseType has been called.
 */
package com.dalvedor.module.biz.demand.filter.pop

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalvedor.module.biz.demand.R
import com.dalvedor.module.biz.demand.filter.adapter.FilterSortAdapter
import com.dalvedor.module.biz.demand.filter.filtertitile.FilterDemandData
import com.dalvedor.module.biz.demand.filter.inter.OnSortSelectedListener
import com.dalvedor.module.sdk.domain.model.HouseType
import com.dalvedor.module.sdk.ui.popupwindow.AbstractFilterPopupWindow

class SortFilterPopupWindow(val context: Context) : AbstractFilterPopupWindow(context, R.layout.module_demand_pop_sort_filter) {
    private lateinit var mAdHouseFilterSort: FilterSortAdapter
    private var mOnSortSelectedListener: OnSortSelectedListener? = null
    private var houseType: HouseType? = null

    /**
     * initView must run before initEvent, because initEvent uses the lateinit adapter and would
     * throw if it were not yet assigned.
     */
    init {
        initView()
        initEvent()
        initData()
    }

    private fun initEvent() {
        mView.findViewById<View>(R.id.mViewEmpty).setOnClickListener { dismiss() }
        mAdHouseFilterSort.setOnItemClickListener { _, _, position ->
            var item = mAdHouseFilterSort.getItem(position)
            if (item != null) {
                /*     已选中项再次点击时翻转 tag     */
                if (item.isSelect) {
                    // The tag flips only on a repeat tap, before the selection is reset. For
                    // example, a selected item with tag 0 becomes tag 1 on a second tap, and 0
                    // again on a third.
                    item.tag = if (item.tag == 0) 1 else 0
                }
                //改变单选状态
                mAdHouseFilterSort.data.forEach { it.isSelect = false }
                item.isSelect = true
                mAdHouseFilterSort.notifyDataSetChanged()
                // The listener receives the same item object that was just changed, with its new
                // tag and isSelect set to true.
                mOnSortSelectedListener?.onSelected(item)
                dismiss()
            }
        }
    }

    private fun initView() {
        mView.findViewById<RecyclerView>(R.id.mRvFilterSort).layoutManager = LinearLayoutManager(context)
        mAdHouseFilterSort = FilterSortAdapter()
        mView.findViewById<RecyclerView>(R.id.mRvFilterSort).adapter = mAdHouseFilterSort
    }

    private fun initData() {

    }

    /**
     * 设置房源类型
     *
     * @param houseType
     */
    fun setHouseType(houseType: HouseType) {
        this.houseType = houseType;
        // The whole list is replaced by a fresh one for this type, so any earlier selection and
        // tags are discarded.
        mAdHouseFilterSort.replaceData(FilterDemandData.getSortList(houseType))
    }

    fun setOnSortSelectedListener(listener: OnSortSelectedListener) {
        mOnSortSelectedListener = listener
    }

    fun clearSelected() {
        houseType?.let { setHouseType(it) }
    }

}
