/*
 * Shows a list of sort options for a house type. Tapping an option makes it the only selected one,
 * reports it to the listener and closes the popup.
 */
package com.dalvedor.module.biz.house.filter.widget

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dalvedor.module.biz.house.R
import com.dalvedor.module.biz.house.filter.adapter.FilterSortAdapter
import com.dalvedor.module.biz.house.filter.common.FilterData
import com.dalvedor.module.biz.house.filter.interf.OnSortSelectedListener
import com.dalvedor.module.sdk.domain.model.HouseType
import com.dalvedor.module.sdk.ui.popupwindow.AbstractFilterPopupWindow

class SortFilterPopupWindow(val context: Context) : AbstractFilterPopupWindow(
    context,
    R.layout.module_house_pop_sort_filter
) {

    private var mOnSortSelectedListener: OnSortSelectedListener? = null
    private var houseType: HouseType? = null

    init {
        initView()
        initEvent()
        initData()
    }

    private fun initView() {
        mView.findViewById<RecyclerView>(R.id.mRvFilterSort).layoutManager =
            LinearLayoutManager(context)
        mAdHouseFilterSort = FilterSortAdapter()
        mView.findViewById<RecyclerView>(R.id.mRvFilterSort).adapter = mAdHouseFilterSort
    }

    private fun initEvent() {
        // Tapping the empty area outside the list closes the popup.
        mView.findViewById<View>(R.id.mViewEmpty).setOnClickListener { dismiss() }
        mAdHouseFilterSort.setOnItemClickListener { adapter, view, position ->
            val item = mAdHouseFilterSort.getItem(position)
            // Tapping the option that is already selected flips its tag between 0 and 1, with any
            // non-zero tag becoming 0, to reverse direction. Every tap then clears all other
            // selections, so exactly one item ends up selected.
            item?.apply {
                // 再次点击已选中的项时切换排序方向
                if (isSelect) {
                    tag = if (tag == 0) 1 else 0
                }
                mAdHouseFilterSort.data.forEach { it.isSelect = false }
                isSelect = true
                mAdHouseFilterSort.notifyDataSetChanged()
                mOnSortSelectedListener?.onSelected(this)
                dismiss()
            }
        }
    }

    private fun initData() {

    }


    /**
     * Replaces the list with the one from FilterData for this type and stores the type for
     * clearSelected.
     */
    fun setHouseType(houseType: HouseType) {
        this.houseType = houseType
        mAdHouseFilterSort.replaceData(FilterData.getSortList(houseType))
    }

    private lateinit var mAdHouseFilterSort: FilterSortAdapter

    fun setOnSortSelectedListener(listener: OnSortSelectedListener) {
        mOnSortSelectedListener = listener
    }

    fun clearSelected() {
        // Resets by reloading the list from FilterData for the stored type. Does nothing if
        // setHouseType was never called.
        houseType?.let { setHouseType(it) }
    }
}
