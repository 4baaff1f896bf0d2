/*
 * Shows a rent filter popup where the user either picks a price range from a grid loaded from the
 * server or types a minimum and maximum, plus an optional recent price rise or fall option. The
 * init block wires views, then listeners, then starts the request, so the grid adapter exists
 * before any listener touches it. Grid and text fields are kept mutually exclusive: picking a grid
 * item empties the fields, and typing clears the grid. Confirm turns the current state into a min,
 * a max, a change id and a title, passes them to the listener and dismisses.
 */
package com.dalvedor.module.biz.house.filter.widget

import android.annotation.SuppressLint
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
import com.dalvedor.module.biz.house.filter.interf.OnRentAmountSelectedListener
import com.dalvedor.module.biz.house.filter.interf.OnSelectedChangeListener
import com.dalvedor.module.biz.house.net.api.ApimoApi
import com.dalvedor.module.sdk.net.apis.house.Item
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.ui.popupwindow.AbstractFilterPopupWindow
import com.dalvedor.module_common.ui.shapeview.ShapeTextView
import com.dalvedor.module_common.utils.showMsg

/**
 * 租金筛选
 */
open class RentAmountFilterPopupWindow(
    val context: Context,
    val houseType: Int
) : AbstractFilterPopupWindow(context, R.layout.module_house_pop_rent_amount_filter) {
    /**
     * Declared above the init block, so it is created before initView fills it with the two fixed
     * change options.
     */
    private val priceChangeAdapter: FilterSelectedAdapter = FilterSelectedAdapter()
    private var mOnRentAmountSelectedListener: OnRentAmountSelectedListener? = null

    companion object {
        const val MIN_PRICE_RANGE = 0L
        /**
         * Paired with MIN_PRICE_RANGE: when confirm ends with exactly 0 and this value, it reports
         * both bounds as 0 with the title 不限.
         */
        const val MAX_PRICE_RANGE = 999999999L
    }

    init {
        initView()
        initEvent()
        initData()
    }

    private fun initView() {
        // Assigns the lateinit grid adapter; initEvent and confirm read it, so this must run
        // first.
        mAdFilterSelected = FilterSelectedAdapter()
        mView.findViewById<RecyclerView>(R.id.mRvFilterRentPriceRange).adapter =
            mAdFilterSelected
        mView.findViewById<RecyclerView>(R.id.mRvFilterRentPriceChange).adapter =
            priceChangeAdapter
        priceChangeAdapter.setNewData(
            mutableListOf(
                Item("最近涨价", "1"),
                Item("最近降价", "2")
            )
        )
    }

    private fun initEvent() {
        mView.findViewById<View>(R.id.mViewEmpty).setOnClickListener { dismiss() }

        //选中可选项，清空手动输入框
        mAdFilterSelected.setOnSelectedChangeListener(object : OnSelectedChangeListener {
            // Deselecting a grid item falls back to the default choice; selecting one empties both
            // fields. Emptying them fires the watchers with blank text, which they ignore, so the
            // new selection is not cleared again.
            override fun onChange(item: Item) {
                if (!item.isSelect) {
                    selectedGridDefault()
                } else {
                    mView.findViewById<EditText>(R.id.mEtMinRent)
                        .setText("")
                    mView.findViewById<EditText>(R.id.mEtMaxRent).setText("")
                }
            }
        })

        //修改手动输入框，清空可选项
        mView.findViewById<EditText>(R.id.mEtMinRent)
            .addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable) {
                    // Only non-empty text clears the grid, so clearing done by code leaves the
                    // selection intact.
                    if (s.toString().isNotEmpty()) {
                        clearGridSelected()
                    }
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

            })
        // Same rule as the minimum field.
        mView.findViewById<EditText>(R.id.mEtMaxRent).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                if (s.toString().isNotEmpty()) {
                    clearGridSelected()
                }
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        })
        mView.findViewById<ShapeTextView>(R.id.mTvClearCondition).setOnClickListener {
            clearSelected()
        }
        mView.findViewById<ShapeTextView>(R.id.mTvConfirm).setOnClickListener {
            confirm()
        }
    }

    private fun initData() {
        getPrices()
    }

    fun setOnRentAmountSelectedListener(listener: OnRentAmountSelectedListener) {
        mOnRentAmountSelectedListener = listener
    }

    private fun clearGridSelected() {
        mAdFilterSelected.setDefaultSelect(false)
    }

    private fun selectedGridDefault() {
        //选择默认的项
        mAdFilterSelected.setDefaultSelect(true)
    }

    private lateinit var mAdFilterSelected: FilterSelectedAdapter

    /**
     * Typed values win over the grid: each non-empty field is parsed and a blank one stays 0. The
     * grid selection is used only when both fields are blank. A 0 means no bound on that side.
     */
    private fun confirm() {
        var minRent = 0L
        var maxRent = 0L
        // The last selected grid item, or null if none is selected.
        val selected = mAdFilterSelected.data.lastOrNull { it.isSelect }

        val minRentInput = mView.findViewById<EditText>(R.id.mEtMinRent).text
        val maxRentInput = mView.findViewById<EditText>(R.id.mEtMaxRent).text

        if (TextUtils.isEmpty(minRentInput) && !TextUtils.isEmpty(maxRentInput)) {
            //无最小房源租金，有最大房源租金
            maxRent = maxRentInput.toString().trim().toLong()
        } else if (!TextUtils.isEmpty(minRentInput) && TextUtils.isEmpty(maxRentInput)) {
            //无最大房源租金，有最小房源租金
            minRent = minRentInput.toString().trim().toLong()
        } else if (!TextUtils.isEmpty(minRentInput) && !TextUtils.isEmpty(maxRentInput)) {
            minRent = minRentInput.toString().trim().toLong()
            maxRent = maxRentInput.toString().trim().toLong()
        } else if (selected != null) {
            // A value that does not parse as a number becomes 0.
            minRent = "${selected.value}".toLongOrNull() ?: 0
            maxRent = "${selected.tag}".toLongOrNull() ?: 0
        }

        // Swaps reversed bounds and writes them back to the fields, e.g. typed 5000 and 3000
        // become 3000 and 5000. A one-sided range such as min 5000 with max 0 is left as it is.
        if (minRent != 0L && maxRent != 0L && minRent > maxRent) {
            mView.findViewById<EditText>(R.id.mEtMinRent).setText(maxRent.toString())
            mView.findViewById<EditText>(R.id.mEtMaxRent).setText(minRent.toString())
            val temp = minRent
            minRent = maxRent
            maxRent = temp
        }

        //手动输入时，需要清空标签选项
        val isInputNotEmpty = mView.findViewById<EditText>(R.id.mEtMinRent)
            .text
            .toString().isNotEmpty()
        // If the fields hold text while a grid item is also selected, the fields are emptied so
        // only one source stays visible.
        if (isInputNotEmpty && selected != null) {
            mView.findViewById<EditText>(R.id.mEtMinRent).setText("")
            mView.findViewById<EditText>(R.id.mEtMaxRent).setText("")
        }
        // 最近涨价/降价
        val priceChangeId = priceChangeAdapter.data.filter { it.isSelect }.let {
            // The first selected change option's value parsed as Int; 0 when none is selected.
            if (it.isNotEmpty()) {
                it[0].value.toString().toInt()
            } else {
                0
            }
        }

        var title: String = FilterTitleHelper.getRentAmountTitle(
            selected,
            minRent,
            maxRent,
            priceChangeId
        )
        // Example: a grid item spanning 0 to 999999999 gets the title 不限 and is sent as 0 and 0,
        // the same as no limit.
        if (minRent == MIN_PRICE_RANGE && maxRent == MAX_PRICE_RANGE) {
            title = "不限"
            minRent = 0
            maxRent = 0
        }
        mOnRentAmountSelectedListener?.onSelected(minRent, maxRent, priceChangeId, title)
        dismiss()
    }

    /**
     * Returns to the initial state: both fields empty, no change option selected, and the grid on
     * its default choice.
     */
    fun clearSelected() {
        mView.findViewById<EditText>(R.id.mEtMinRent)
            .setText("")
        mView.findViewById<EditText>(R.id.mEtMaxRent).setText("")
        priceChangeAdapter.setDefaultSelect(false)
        selectedGridDefault()
    }


    @SuppressLint("CheckResult")
    private fun getPrices() {
        ApiManager.getInstance().getApiMenu(
            Session.SyncServer,
            ApimoApi::class.java
        )
            .getPrices(
                Session.getPKCity()
            )
            .compose(RxKtSchedulers.transform("getPrices"))
            .doOnNext { bean ->
                if (bean.isOk) {
                    // Keeps entries whose houseType is 0 when this window's houseType is 0, and
                    // entries with 1 for any other value, then appends a pre-selected 不限 item.
                    bean.data?.let { list ->
                        list.filter { it.houseType == if (houseType == 0) 0 else 1 }
                            .map {
                                Item(
                                    it.description,
                                    it.minimum,
                                    it.maximum
                                )
                            }
                            .toMutableList().apply {
                                add(
                                    Item(
                                        "不限",
                                        0,
                                        0,
                                        isSelect = true
                                    )
                                )
                            }.let {
                                // Appends to whatever the adapter already holds.
                                mAdFilterSelected.addData(it)
                            }
                    }
                } else {
                    // On a failed response, the server message and code are shown and the grid is
                    // left unchanged.
                    bean.msg.showMsg(bean.code)
                }
            }
            .subscribe(RxKtSchedulers.getObservable())
    }
}
