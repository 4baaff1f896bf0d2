/*
 * Shows a drop-down with two multi-select grids of rent options, one for whole rent and one for
 * shared rent, and turns the picks into a rent type, a comma-joined list of room counts and a
 * title. The grid listeners keep the two grids exclusive, so a pick in one clears the other, and
 * they keep each grid's -1 item apart from its single options. Each time the popup opens, both
 * grids are rebuilt from the rentType and roomCounts in params. Confirm reports the result to the
 * registered listener and closes the popup.
 */
package com.dalvedor.module.biz.house.filter.widget

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalvedor.module.biz.house.R
import com.dalvedor.module.biz.house.filter.adapter.FilterSelectedAdapter
import com.dalvedor.module.biz.house.filter.common.FilterData
import com.dalvedor.module.biz.house.filter.common.FilterTitleHelper
import com.dalvedor.module.biz.house.filter.interf.OnRentWaySelectedListener
import com.dalvedor.module.biz.house.filter.interf.OnSelectedChangeListener
import com.dalvedor.module.sdk.domain.model.HouseListQueryMap
import com.dalvedor.module.sdk.net.apis.house.Item
import com.dalvedor.module.sdk.ui.popupwindow.AbstractFilterPopupWindow

class RentWayFilterPopupWindow(val context: Context, val params: HouseListQueryMap) : AbstractFilterPopupWindow(context, R.layout.module_house_pop_rent_way_filter) {
    /**
     * Both adapters are created in initView, so the init block must call initView before initEvent
     * or initData touch them.
     */
    private lateinit var mAdFilterWholeRent: FilterSelectedAdapter
    private lateinit var mAdFilterWohngemeinschaft: FilterSelectedAdapter

    private  var mOnRentWaySelectedListener: OnRentWaySelectedListener? = null

    /**
     * Marks that the whole-rent grid has already been cleared since the last pick in the shared
     * grid, so repeated picks in the shared grid don't reset the whole-rent grid each time; the
     * clear methods always set one flag and reset the other.
     */
    private var isClearWholeRentGridSelected = false
    private var isClearWohngemeinschaftGridSelected = false

    init {
        // Order matters: listeners and data are attached only after the adapters and layout
        // managers exist.
        initView()
        initEvent()
        initData()
    }

    private fun initView() {
        // Four columns per row; both grids allow several items to be selected at once.
        mView.findViewById<RecyclerView>(R.id.mRvFilterWholeRent).layoutManager = GridLayoutManager(context, 4)
        mAdFilterWholeRent = FilterSelectedAdapter()
        mAdFilterWholeRent.setMultiSelect(true)
        mView.findViewById<RecyclerView>(R.id.mRvFilterWholeRent).adapter = mAdFilterWholeRent

        mView.findViewById<RecyclerView>(R.id.mRvFilterWohngemeinschaft).layoutManager = GridLayoutManager(context, 4)
        mAdFilterWohngemeinschaft = FilterSelectedAdapter()
        mAdFilterWohngemeinschaft.setMultiSelect(true)
        mView.findViewById<RecyclerView>(R.id.mRvFilterWohngemeinschaft).adapter = mAdFilterWohngemeinschaft
    }

    private fun initEvent() {
        // A tap on the empty area outside the panel closes the popup without calling the listener.
        mView.findViewById<View>(R.id.mViewEmpty).setOnClickListener { dismiss() }
        // The item with value -1 stands for the whole category and excludes the single options
        mAdFilterWholeRent.setOnSelectedChangeListener(object : OnSelectedChangeListener {
            override fun onChange(item: Item) {
                // When an item is deselected, neither branch runs, so the grid is left as the
                // adapter set it and only the other grid is cleared.
                if (item.isSelect && item.value == -1) {
                    mAdFilterWholeRent.data.filter { it.value != -1 }.forEach { it.isSelect = false }
                    mAdFilterWholeRent.notifyDataSetChanged()
                } else if (item.isSelect && item.value != -1) {
                    val item = mAdFilterWholeRent.data.find { it.value == -1 }
                    if (null != item) {
                        item.isSelect = false
                    }
                    mAdFilterWholeRent.notifyDataSetChanged()
                }
                // Any change here empties the shared grid, but only on the first change after a
                // shared-grid pick, because of its flag.
                clearWohngemeinschaftGridSelected()
            }
        })

        mAdFilterWohngemeinschaft.setOnSelectedChangeListener(object : OnSelectedChangeListener {
            override fun onChange(item: Item) {
                if (item.isSelect && item.value == -1) {
                    mAdFilterWohngemeinschaft.data.filter { it.value != -1 }.forEach { it.isSelect = false }
                    mAdFilterWohngemeinschaft.notifyDataSetChanged()
                } else if (item.isSelect && item.value != -1) {
                    val item = mAdFilterWohngemeinschaft.data.find { it.value == -1 }
                    if (null != item) {
                        item.isSelect = false
                    }
                    mAdFilterWohngemeinschaft.notifyDataSetChanged()
                }
                // This is the mirror rule: a change in the shared grid empties the whole-rent grid
                // once.
                clearWholeRentGridSelected()
            }
        })

        mView.findViewById<TextView>(R.id.mTvClearCondition).setOnClickListener { clearSelected() }
        mView.findViewById<TextView>(R.id.mTvConfirm).setOnClickListener {
            confirm()
        }
    }

    private fun initData() {
        // Items are appended, and because initData runs once from the init block each grid is
        // filled only one time.
        mAdFilterWholeRent.addData(FilterData.getWholeRentList())
        mAdFilterWohngemeinschaft.addData(FilterData.getWohngemeinschaftList())
    }

    fun setOnRentWaySelectedListener(listener: OnRentWaySelectedListener) {
        this.mOnRentWaySelectedListener = listener
    }

    /**
     * Example: after a whole-rent pick has cleared the shared grid, this flag is false. A later
     * shared-grid pick runs this method once, which empties the whole-rent grid and re-arms the
     * shared grid's clear.
     */
    private fun clearWholeRentGridSelected() {
        if (!isClearWholeRentGridSelected) {
            mAdFilterWholeRent.data.forEach { it.isSelect = false }
            mAdFilterWholeRent.notifyDataSetChanged()
            isClearWholeRentGridSelected = true
            isClearWohngemeinschaftGridSelected = false
        }
    }

    private fun clearWohngemeinschaftGridSelected() {
        if (!isClearWohngemeinschaftGridSelected) {
            mAdFilterWohngemeinschaft.data.forEach { it.isSelect = false }
            mAdFilterWohngemeinschaft.notifyDataSetChanged()
            isClearWohngemeinschaftGridSelected = true
            isClearWholeRentGridSelected = false
        }

    }

    /**
     * Whole rent wins: the shared grid is read only when nothing is selected in the whole-rent
     * grid. If both grids are empty, the listener gets rentType -1, empty roomCounts and an empty
     * title.
     */
    private fun confirm() {
        val wholeRentList = mAdFilterWholeRent.data.filter { it.isSelect }
        val wohngemeinschaftList = mAdFilterWohngemeinschaft.data.filter { it.isSelect }
        val wholeRentContainsAll = wholeRentList.any { it.value == -1 }
        val wohngemeinschaftContainsAll = wohngemeinschaftList.any { it.value == -1 }

        var title = ""
        var roomCounts = ""
        var rentType = -1
        // Choosing the -1 item gives rentType 0 with empty roomCounts. That is the form
        // restoreData reads back as the whole-rent -1 item.
        if (wholeRentContainsAll) {
            title = "整租"
            rentType = 0
        } else if (!wholeRentList.isNullOrEmpty()) {
            rentType = 0
            // Values are joined in grid order. Picks with values 1 and 3 give "1,3" and the fixed
            // multi-select title, while a single pick of 2 gives "2" and the title
            // FilterTitleHelper returns for 2.
            roomCounts = wholeRentList.map { it.value }.joinToString(",")
            title = if (roomCounts.contains(",")) {
                "多选"
            } else {
                FilterTitleHelper.getRentWayTitle(roomCounts.toInt())
            }
        } else {
            if (wohngemeinschaftContainsAll) {
                rentType = 1
                title = "合租"
            } else if (!wohngemeinschaftList.isNullOrEmpty()) {
                rentType = 1
                roomCounts = wohngemeinschaftList.map { it.value }.joinToString(",")
                title = if (roomCounts.contains(",")) {
                    "多选"
                } else {
                    FilterTitleHelper.getRentWayTitle(roomCounts.toInt())
                }
            }
        }
        // The popup closes even when no listener has been set.
        mOnRentWaySelectedListener?.onSelected(rentType, roomCounts, title)
        dismiss()
    }

    /**
     * This runs both clears in turn. Afterwards both grids are empty, and only the whole-rent flag
     * is false, so the next shared-grid pick clears the whole-rent grid again.
     */
    fun clearSelected() {
        clearWholeRentGridSelected()
        clearWohngemeinschaftGridSelected()
    }

    /**
     * Restoring after each show drops any picks that were not confirmed before the popup last
     * closed, and draws the grids again from params.
     */
    override fun showAsDropDown(anchor: View?) {
        super.showAsDropDown(anchor)
        restoreData()
    }

    /**
     * Reverses confirm(). Empty roomCounts selects the -1 "all" item, and "1,3" selects the items
     * whose values print as "1" and "3". Any rentType other than 0 or 1 leaves both grids
     * empty.
     */
    private fun restoreData() {
        mAdFilterWholeRent.data.forEach { it.isSelect = false }
        mAdFilterWohngemeinschaft.data.forEach { it.isSelect = false }
        // Resetting both flags means the first pick after opening clears the other grid even if
        // that grid was cleared before.
        isClearWholeRentGridSelected = false
        isClearWohngemeinschaftGridSelected = false
        mAdFilterWholeRent.notifyDataSetChanged()
        mAdFilterWohngemeinschaft.notifyDataSetChanged()
        when (params.rentType) {
            0 -> {
                if (TextUtils.isEmpty(params.roomCounts)) {
                    val item = mAdFilterWholeRent.data.find { it.value == -1 }
                    item?.isSelect = true
                    mAdFilterWholeRent.notifyDataSetChanged()
                } else {
                    val list = params.roomCounts.split(",")
                    mAdFilterWholeRent.data.forEach { item ->
                        list.forEach {
                            // Matching is done on the text form of each value, so a token such as
                            // " 2" with a space matches no item.
                            if (item.value.toString() == it) {
                                item.isSelect = true
                            }
                        }
                    }
                    mAdFilterWholeRent.notifyDataSetChanged()
                }
            }
            1 -> {
                if (TextUtils.isEmpty(params.roomCounts)) {
                    val item = mAdFilterWohngemeinschaft.data.find { it.value == -1 }
                    item?.isSelect = true
                    mAdFilterWohngemeinschaft.notifyDataSetChanged()
                } else {
                    val list = params.roomCounts.split(",")
                    mAdFilterWohngemeinschaft.data.forEach { item ->
                        list.forEach {
                            if (item.value.toString() == it) {
                                item.isSelect = true
                            }
                        }
                    }
                    mAdFilterWohngemeinschaft.notifyDataSetChanged()
                }
            }
        }
    }
}
