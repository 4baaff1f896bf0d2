/*
 * Builds a price filter popup with three inputs: a grid of total-price ranges loaded from the
 * server, free-text minimum and maximum total and unit prices, and a two-option price-change list.
 * Typing a total price clears the grid selection, and picking a grid cell clears the typed total
 * prices. Two flags make each of these clearings run once until the other side is used. On confirm
 * the inputs become numeric bounds, reversed pairs are swapped, FilterTitleHelper builds a title,
 * and the registered OnPriceSelectedListener gets the result before the popup closes.
 */
package com.dalvedor.module.biz.house.filter.widget

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText

import androidx.recyclerview.widget.RecyclerView

import com.dalvedor.module.biz.house.R
import com.dalvedor.module.biz.house.filter.adapter.FilterSelectedAdapter
import com.dalvedor.module.biz.house.filter.common.FilterTitleHelper
import com.dalvedor.module.biz.house.filter.interf.OnPriceSelectedListener
import com.dalvedor.module.biz.house.filter.interf.OnSelectedChangeListener
import com.dalvedor.module.biz.house.filter.model.FilterPrices
import com.dalvedor.module.biz.house.net.api.ApimoApi
import com.dalvedor.module.sdk.net.apis.house.Item
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.ui.popupwindow.AbstractFilterPopupWindow
import com.dalvedor.module_common.ui.shapeview.ShapeTextView
import com.dalvedor.module_common.utils.showMsg

/**
 * Description: 总价
 */
open class PriceFilterPopupWindow(
    val context: Context,
    val houseType: Int
) : AbstractFilterPopupWindow(context, R.layout.module_house_pop_price_filter) {

    /**
     * Stays null until setOnPriceSelectedListener is called, and confirm then skips the callback
     * but still dismisses.
     */
    private var mOnPriceSelectedListener: OnPriceSelectedListener? = null
    /**
     * Set once typing has cleared the grid, so later keystrokes do not clear it again.
     * clearInputTotalPrice and clearSelected reset it.
     */
    private var isClearGridSelected = false
    /**
     * Mirror of isClearGridSelected for the typed total prices. clearGridSelected and
     * clearSelected reset it, so the next grid tap clears the fields again.
     */
    private var isClearInputTotalPriceText = false

    lateinit var mAdFilterSelected: FilterSelectedAdapter

    private val priceChangeAdapter = FilterSelectedAdapter()

    /**
     * initView must run first, because initEvent attaches a listener to the lateinit
     * mAdFilterSelected that initView assigns.
     */
    init {
        initView()
        initEvent()
        initData()
    }

    private fun initView() {
        mAdFilterSelected = FilterSelectedAdapter()
        mView.findViewById<RecyclerView>(R.id.mRvFilterPrice).adapter = mAdFilterSelected
        mView.findViewById<RecyclerView>(R.id.mRvFilterPriceChange).adapter = priceChangeAdapter
        // The values "1" and "2" are what confirm parses with toInt into the type passed to the
        // listener.
        priceChangeAdapter.setNewData(
            mutableListOf(
                Item("最近涨价", "1"),
                Item("最近降价", "2")
            )
        )
    }

    private fun initEvent() {
        mView.findViewById<View>(R.id.mViewEmpty).setOnClickListener { dismiss() }
        mView.findViewById<EditText>(R.id.mEtMinTotalPrice).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                // The empty check matters because clearInputTotalPrice sets these fields to "",
                // which fires this callback, and the grid must not be cleared in return.
                if (!TextUtils.isEmpty(s.toString()))
                    clearGridSelected()
            }
        })

        mView.findViewById<EditText>(R.id.mEtMaxTotalPrice).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                if (!TextUtils.isEmpty(s.toString()))
                    clearGridSelected()
            }
        })

        // Deselecting a cell restores the adapter's default selection, and any grid change empties
        // the typed total prices.
        mAdFilterSelected.setOnSelectedChangeListener(object : OnSelectedChangeListener {
            override fun onChange(item: Item) {
                if (!item.isSelect) {
                    selectedGridDefault()
                }
                clearInputTotalPrice()
            }
        })

        mView.findViewById<ShapeTextView>(R.id.mTvClearCondition).setOnClickListener { clearSelected() }
        mView.findViewById<ShapeTextView>(R.id.mTvConfirm).setOnClickListener { confirm() }
    }

    private fun initData() {
        getPrices()
    }

    /**
     * clear and reset grid selected
     */
    private fun clearGridSelected() {
        // The guard makes only the first keystroke after a grid change do the reset.
        if (!isClearGridSelected) {
            mAdFilterSelected.data.forEach { it.isSelect = false }
            mAdFilterSelected.notifyDataSetChanged()
            isClearGridSelected = true
            isClearInputTotalPriceText = false
        }
    }

    /**
     * clear and reset input total price text
     */
    private fun clearInputTotalPrice() {
        if (!isClearInputTotalPriceText) {
            mView.findViewById<EditText>(R.id.mEtMinTotalPrice).setText("")
            mView.findViewById<EditText>(R.id.mEtMaxTotalPrice).setText("")
            isClearInputTotalPriceText = true
            isClearGridSelected = false
        }
    }

    /**
     * Typed total prices take priority over the grid; the grid is read only when both total-price
     * fields are empty.
     */
    private fun confirm() {
        val etMinTotalPrice = mView.findViewById<EditText>(R.id.mEtMinTotalPrice).text
        val etMaxTotalPrice = mView.findViewById<EditText>(R.id.mEtMaxTotalPrice).text
        val gridSelected = isGridSelected()
        var minPrice: Long
        var maxPrice: Long

        // Typed totals are multiplied by 10000, and 0 stands for an open bound. For example, an
        // empty min with max "300" gives 0 to 3,000,000.
        if (TextUtils.isEmpty(etMinTotalPrice) && !TextUtils.isEmpty(etMaxTotalPrice)) {
            minPrice = 0
            maxPrice = etMaxTotalPrice.toString().toInt() * 10000L
        } else if (!TextUtils.isEmpty(etMinTotalPrice) && TextUtils.isEmpty(etMaxTotalPrice)) {
            minPrice = etMinTotalPrice.toString().toInt() * 10000L
            maxPrice = 0
        } else if (!TextUtils.isEmpty(etMinTotalPrice) && !TextUtils.isEmpty(etMaxTotalPrice)) {
            minPrice = etMinTotalPrice.toString().toInt() * 10000L
            maxPrice = etMaxTotalPrice.toString().toInt() * 10000L
        } else {
            // Grid bounds are used as stored, without the 10000 factor. A missing or non-numeric
            // value becomes 0, and no selection means both bounds are 0.
            if (gridSelected == null) {
                minPrice = 0
                maxPrice = 0
            } else {
                minPrice = gridSelected.value.toString().toLongOrNull() ?: 0
                maxPrice = gridSelected.tag.toString().toLongOrNull() ?: 0
            }
        }
        // A swap happens only when both bounds are set. For example, min "500" and max "300" give
        // 5,000,000 and 3,000,000, so the fields are rewritten to 300 and 500 and the numbers are
        // swapped.
        if (minPrice != 0L && maxPrice != 0L && minPrice > maxPrice) {
            mView.findViewById<EditText>(R.id.mEtMinTotalPrice).setText((maxPrice / 10000L).toString())
            mView.findViewById<EditText>(R.id.mEtMaxTotalPrice).setText((minPrice / 10000L).toString())
            val temp = minPrice
            minPrice = maxPrice
            maxPrice = temp
        }


        // Unit prices follow the same empty-means-0 rule but are passed on unscaled.
        var minUnitPrice: Int
        var maxUnitPrice: Int

        val etMinUnitPrice = mView.findViewById<EditText>(R.id.mEtMinUnitPrice).text
        val etMaxUnitPrice = mView.findViewById<EditText>(R.id.mEtMaxUnitPrice).text

        if (TextUtils.isEmpty(etMinUnitPrice) && !TextUtils.isEmpty(etMaxUnitPrice)) {
            minUnitPrice = 0
            maxUnitPrice = etMaxUnitPrice.toString().toInt()
        } else if (!TextUtils.isEmpty(etMinUnitPrice) && TextUtils.isEmpty(etMaxUnitPrice)) {
            minUnitPrice = etMinUnitPrice.toString().toInt()
            maxUnitPrice = 0
        } else if (!TextUtils.isEmpty(etMinUnitPrice) && !TextUtils.isEmpty(etMaxUnitPrice)) {
            minUnitPrice = etMinUnitPrice.toString().toInt()
            maxUnitPrice = etMaxUnitPrice.toString().toInt()
        } else {
            minUnitPrice = 0
            maxUnitPrice = 0
        }

        // This is the same swap rule as for totals. Min 80 and max 50 become 50 and 80, both in
        // the fields and in the values passed on.
        if (minUnitPrice != 0 && maxUnitPrice != 0 && minUnitPrice > maxUnitPrice) {
            mView.findViewById<EditText>(R.id.mEtMinUnitPrice).setText(maxUnitPrice.toString())
            mView.findViewById<EditText>(R.id.mEtMaxUnitPrice).setText(minUnitPrice.toString())
            val temp = minUnitPrice
            minUnitPrice = maxUnitPrice
            maxUnitPrice = temp
        }
        val selected = priceChangeAdapter.data.filter { it.isSelect }
        // Only the first selected price-change option counts, and no selection gives type 0.
        val type = if (selected.isEmpty()) 0 else selected[0].value.toString().toInt()
        val title = FilterTitleHelper.getPriceTitle(minUnitPrice, maxUnitPrice, gridSelected, minPrice, maxPrice, type)

        mOnPriceSelectedListener?.onSelected(minUnitPrice, maxUnitPrice, minPrice, maxPrice, type, title)
        dismiss()
    }

    /**
     * If several cells are marked selected, the last one in the list wins; if none are, it returns
     * null.
     */
    private fun isGridSelected(): Item? {
        var isSelect: Item? = null
        mAdFilterSelected.data.forEach {
            if (it.isSelect) {
                isSelect = it
            }
        }
        return isSelect
    }

    fun setOnPriceSelectedListener(listener: OnPriceSelectedListener) {
        this.mOnPriceSelectedListener = listener
    }

    /**
     * Called both when a cell is deselected and when clearing, so the grid returns to its default
     * state.
     */
    private fun selectedGridDefault() {
        mAdFilterSelected.setDefaultSelect(true)
    }

    /**
     * Resets every input; the price-change list is reset with setDefaultSelect(false). Both flags
     * are reset so the next typing or grid tap clears the other side again.
     */
    fun clearSelected() {
        mView.findViewById<EditText>(R.id.mEtMinTotalPrice).setText("")
        mView.findViewById<EditText>(R.id.mEtMaxTotalPrice).setText("")

        selectedGridDefault()

        priceChangeAdapter.setDefaultSelect(false)

        mView.findViewById<EditText>(R.id.mEtMinUnitPrice).setText("")
        mView.findViewById<EditText>(R.id.mEtMaxUnitPrice).setText("")

        isClearGridSelected = false
        isClearInputTotalPriceText = false
    }


    /**
     * Runs once from init. Entries whose houseType does not match are dropped, and the rest are
     * appended to the grid.
     */
    private fun getPrices() {
        ApiManager.getInstance().getApiMenu(Session.SyncServer, ApimoApi::class.java)
            .getPrices(Session.getPKCity())
            .compose(RxKtSchedulers.transform("getPrices"))
            .doOnNext {
                if (it.isOk) {
                    val filterPrices = it.data
                    if (filterPrices != null) {
                        // house type 0 keeps price entries of type 0, every other house type keeps type 1
                        val priceHouseType = if (houseType == 0) 0 else 1
                        val newList = filterPrices.filter { prices: FilterPrices -> prices.houseType == priceHouseType }
                            .map { prices -> Item(prices.description, prices.minimum, prices.maximum) }.toMutableList()
                        // This entry is added after the server entries, so it is always the last
                        // grid cell; its bounds of 0 and 0 mean no limit in confirm.
                        newList.add(Item("不限", 0, 0, true))
                        mAdFilterSelected.addData(newList)
                    }
                } else {
                    // On a failed response the code shows the message and adds nothing to the
                    // grid.
                    it.msg.showMsg(it.code)
                }
            }
            .subscribe(RxKtSchedulers.getObservable())
    }
}
