/*
 * Shows a dropdown with the topic types in a four-column grid. The selection lives in each adapter
 * item's isSelect flag. Confirm reports the value and title of the selected item and remembers its
 * position. Each showAsDropDown restores the grid to that position, or to "不限" when no position is
 * stored. The clear button resets the grid but keeps the stored position. Tapping the empty area
 * dismisses the popup.
 */
package com.dalvedor.soft.android.alliance

import android.content.Context
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dalvedor.module.biz.house.filter.adapter.FilterSelectedAdapter
import com.dalvedor.module.sdk.net.apis.house.Item
import com.dalvedor.module.sdk.ui.popupwindow.AbstractFilterPopupWindow
import com.dalvedor.soft.android.Presentation.R

class TopicTypePop(val context:Context, val params: TopicRequest) : AbstractFilterPopupWindow(context, R.layout.layout_topic_type) {

    private lateinit var mAdFilterSelected: FilterSelectedAdapter

    /**
     * Index of the last confirmed item, or -1 when there is none. Taps that were never confirmed
     * are dropped when the popup reopens.
     */
    private var amountPositionLastResult: Int = -1
    var onSelectListener:((Int,String)->Unit)?=null
    /**
     * Order matters: initView creates the adapter that initData fills.
     */
    init {
        initView()
        initEvent()
        initData()
    }

    private fun initView() {
        mView.findViewById<RecyclerView>(com.dalvedor.soft.android.presentation.R.id.mRvFilterRentPriceRange).setLayoutManager(GridLayoutManager(context, 4))
        mAdFilterSelected = FilterSelectedAdapter()
        mView.findViewById<RecyclerView>(com.dalvedor.soft.android.presentation.R.id.mRvFilterRentPriceRange).setAdapter(mAdFilterSelected)
    }

    private fun initEvent() {
        mView.findViewById<View>(com.dalvedor.soft.android.presentation.R.id.mViewEmpty).setOnClickListener { view -> dismiss() }
        mView.findViewById<TextView>(com.dalvedor.soft.android.presentation.R.id.mTvClearCondition).setOnClickListener { view -> clearSelected(false) }
        mView.findViewById<TextView>(com.dalvedor.soft.android.presentation.R.id.mTvConfirm).setOnClickListener { view -> confirm() }
    }

    /**
     * "不限" carries -100, the same value confirm reports when nothing is selected.
     */
    private fun initData() {
        val list = listOf(
            Item("求租",0),
            Item("求购",1),
            Item("交流",2),
            Item("不限",-100),
        )
        mAdFilterSelected.addData(list)
        selectedGridDefault()
    }

    private fun selectedGridDefault() {
        for (item in mAdFilterSelected.data) {
            item.isSelect = item.title == "不限"
        }
        mAdFilterSelected.notifyDataSetChanged()
    }

    /**
     * Every item is scanned, so if several are selected, the last one wins. Example: items 0 and 2
     * selected give position 2, type 2 and title "交流". No selection gives type -100, title "类型"
     * and position -1.
     */
    private fun confirm() {
        var i = 0
        var item: Item? = null
        for (item1 in mAdFilterSelected.data) {
            if (item1.isSelect) {
                amountPositionLastResult = i
                item = item1
            }
            i++
        }
        var type = item?.value as Int? ?:-100
        var title = item?.title?:"类型"
        if (item == null) {
            amountPositionLastResult = -1
        }
        onSelectListener?.invoke(type,title)
        dismiss()
    }

    /**
     * The clear button passes false. The stored position survives, so dismissing without
     * confirming brings it back on the next show.
     */
    fun clearSelected(isClearLastResult: Boolean) {
        if (isClearLastResult) amountPositionLastResult = -1
        selectedGridDefault()
    }

    /**
     * The restore runs after every show, so the grid always opens on the last confirmed choice.
     */
    override fun showAsDropDown(anchor: View?) {
        super.showAsDropDown(anchor)
        restoreData()
    }

    private fun restoreData() {
        if (amountPositionLastResult == -1) {
            selectedGridDefault()
        } else {
            var i = 0
            for (item in mAdFilterSelected.data) {
                item.isSelect = i == amountPositionLastResult
                i++
            }
            mAdFilterSelected.notifyDataSetChanged()
        }
    }
}
