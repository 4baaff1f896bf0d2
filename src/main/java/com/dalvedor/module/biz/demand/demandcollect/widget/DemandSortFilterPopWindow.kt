/*
 * Drop-down popup that lists three sort options in a RecyclerView. Construction fills the adapter
 * and then wires clicks. Tapping an item makes it the only selected one and hands it to listener.
 * Tapping mViewEmpty dismisses the popup. Callers can preselect an option with
 * selectOrderByCondition.
 */
package com.dalvedor.module.biz.demand.demandcollect.widget

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dalvedor.module.biz.demand.R
import com.dalvedor.module.biz.demand.demandcollect.adapter.DemandSortAdapter
import com.dalvedor.module.sdk.domain.model.HouseType

/**
 * 需求排序筛选框
 */
class DemandSortFilterPopWindow(val context: Context) : AbstractFilterPopupWindow(context, R.layout.module_demand_pop_sort_filter) {
    lateinit var demandOrderByAdapter: DemandSortAdapter
    private var houseType: HouseType? = null
    lateinit var listener: OnSelectedChangeListener

    init {
        // initView must run first because it assigns the lateinit adapter that initEvent uses.
        initView()
        initEvent()
        initData()
    }

    private fun initView() {
        mView.findViewById<RecyclerView>(R.id.mRvFilterSort).layoutManager = LinearLayoutManager(context)
        demandOrderByAdapter = DemandSortAdapter()
        mView.findViewById<RecyclerView>(R.id.mRvFilterSort).adapter = demandOrderByAdapter
        val demandSortList = getDemandSortList()
        demandOrderByAdapter.addData(demandSortList)
    }

    private fun initEvent() {
        mView.findViewById<View>(R.id.mViewEmpty).setOnClickListener { dismiss() }
        demandOrderByAdapter.setOnItemClickListener { _, _, position ->
            selectOrderByCondition(position)
            // listener must be assigned before the first item tap, or reading the lateinit
            // property throws.
            listener.onClickListener(demandOrderByAdapter.data[position])
        }
    }

    fun setHouseType(houseType: HouseType) {
        this.houseType = houseType
    }

    /**
     * 排序选项
     */
    private fun getDemandSortList(): List<Item> {
        val list = ArrayList<Item>()
        // Each value equals the item's position, so a value can also be passed to
        // selectOrderByCondition.
        list.add(Item("跟进时间由近到远", 0))
        list.add(Item("跟进时间由远到近", 1))
        list.add(Item("登记时间由近到远", 2))
        return list
    }

    /**
     * 选中指定位置的排序条件
     */
    fun selectOrderByCondition(orderByValue: Int) {
        // Takes a list position. Example: 1 sets isSelect only on the second item, and a number
        // outside 0..2 clears every selection.
        demandOrderByAdapter.data.forEachIndexed { index, item ->
            item.isSelect = index == orderByValue
        }
        demandOrderByAdapter.notifyDataSetChanged()
    }

    interface OnSelectedChangeListener {
        fun onClickListener(item: Item)
    }

    private fun initData() {}
}
