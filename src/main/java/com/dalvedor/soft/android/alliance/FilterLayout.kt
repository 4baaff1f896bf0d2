/*
 * Hosts a bar of four filter tabs (region, price, area, rent) for a house list and turns each
 * popup choice into fields of one shared HouseListQueryMap. Clicking a tab calls the listener's
 * beforeClick, marks the tab selected and shows a dropdown under the whole bar. Each popup is
 * built on first use and cached until reset() drops it. Each popup's selection callback updates
 * the tab label, writes its fields into params and calls onFilterResult, which hands that same
 * params object to mOnFilterResultListener. Price options come from the activity-scoped
 * AllianceViewModel, so its priceModel must hold data before the price popup opens.
 */
package com.dalvedor.soft.android.alliance

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.dalvedor.module.biz.house.filter.interf.OnAreaSelectedListener
import com.dalvedor.module.biz.house.filter.interf.OnFilterResultListener
import com.dalvedor.module.biz.house.filter.interf.OnPriceSelectedListener
import com.dalvedor.module.biz.house.filter.widget.AreaFilterPopupWindow
import com.dalvedor.module.biz.house.filter.widget.MultiRegionPopWindow
import com.dalvedor.module.biz.house.filter.widget.OnRegionSelectedListeners
import com.dalvedor.module.biz.house.filter.widget.PriceFilterPopupWindow
import com.dalvedor.module.biz.house.filter.widget.RentAmountFilterPopupWindow
import com.dalvedor.module.sdk.app.district.DistrictHelper
import com.dalvedor.module.sdk.domain.model.HouseListQueryMap
import com.dalvedor.module.sdk.domain.model.HouseType
import com.dalvedor.module.sdk.net.apis.house.District
import com.dalvedor.module.sdk.net.apis.house.FilterRegion
import com.dalvedor.module.sdk.net.apis.house.Item
import com.dalvedor.module.sdk.ui.filter.FilterNavigation
import com.dalvedor.module.sdk.utils.StringUtils
import com.dalvedor.soft.android.Presentation.R

/**
 * Views are inflated and bound inside the constructor through init, so the lateinit tab fields are
 * set before any caller can reach them. The params instance is changed in place by every popup
 * callback and is never replaced or cleared here, so earlier filter values survive reset().
 */
class FilterLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * 记录筛选项数据
     */
    var params:HouseListQueryMap = HouseListQueryMap()

    /**
     * Region tab; it and the other three tabs are bound by view id in initView.
     */
    lateinit var filterRegion: FilterNavigation

    /**
     * 区域弹框
     */
    var multiRegionPopupWindow: MultiRegionPopWindow? = null

    /**
     * 价格弹框
     */
    var mHousePriceFilterPopupWindow: PriceFilterPopupWindow? = null

    /**
     * 面积弹框
     */
    var mHouseAreaFilterPopupWindow: AreaFilterPopupWindow? = null

    /**
     * 租金弹框
     */
    var mRentAmountFilterPopupWindow: RentAmountFilterPopupWindow? = null



    /**
     * 价格
     */
    lateinit var filterPrice: FilterNavigation

    /**
     * 面积
     */
    lateinit var filterArea: FilterNavigation

    /**
     * 租金
     */
    lateinit var filterRent: FilterNavigation

    /**
     * Resolved on first access and scoped to the hosting activity, so the activity and this view
     * share one AllianceViewModel; the cast throws ClassCastException if the view's context is not
     * a FragmentActivity.
     */
    val viewModel by lazy {
        ViewModelProvider(context as FragmentActivity).get(AllianceViewModel::class.java)
    }

    /**
     * Runs after the property initializers declared above it but before the initializer of
     * mOnFilterResultListener, which is declared at the end of the class.
     */
    init {
        initView()
    }

    /**
     * 初始化筛选栏视图
     */
    private fun initView() {
        // Inflating with this as root attaches the layout's children directly to this FrameLayout.
        LayoutInflater.from(context)
            .inflate(R.layout.layout_alliance_house, this)

        // The lateinit tabs must be assigned here before reset(), which calls init on each of
        // them.
        filterRegion = findViewById(R.id.nav_item_tracking_type)
        filterPrice = findViewById(R.id.nav_item_tracking_time)
        filterArea = findViewById(R.id.nav_item_tracking_staff)
        filterRent = findViewById(R.id.nav_item_tracking_rent)

        // Puts every tab into its default label and unselected state.
        reset()
        filterRegion.setOnClickListener {
            showMultiRegion()
        }
        filterPrice.setOnClickListener {
            showHousePriceFilter()
        }
        filterArea.setOnClickListener {
            showHouseAreaFilter()
        }
        filterRent.setOnClickListener {
            showHousePriceFilter()
        }
    }

    /**
     * Restores the four default labels, clears every highlight and drops every cached popup, so
     * the next click rebuilds a popup from the current params, including its houseType; the filter
     * values already in params stay as they are.
     */
    fun reset() {
        filterRegion.init("区域")
        filterPrice.init("价格")
        filterArea.init("面积")
        filterRent.init("租金")
        filterRegion.isSelected = false
        filterPrice.isSelected = false
        filterArea.isSelected = false
        filterRent.isSelected = false
        multiRegionPopupWindow = null
        mHousePriceFilterPopupWindow = null
        mHouseAreaFilterPopupWindow = null
        mRentAmountFilterPopupWindow = null
    }



    /**
     * 多区域选择
     */
    private fun showMultiRegion() {
        // Fetched on every click, but it only reaches the popup built on first use; a cached popup
        // keeps the data it was created with.
        val districtAndBlocks: FilterRegion = DistrictHelper.instance.getDistrictAndBlocks(true)
        // Lets the listener react before a popup opens; the price and area handlers start with the
        // same call.
        mOnFilterResultListener?.beforeClick()
        filterRegion.isSelected = true
        if (multiRegionPopupWindow == null) {
            multiRegionPopupWindow = MultiRegionPopWindow(context, districtAndBlocks).apply {
                isFromIndividual = false
                setOnDismissListener {
                    filterRegion.isSelected = false
                }
                setOnRegionSelectedListener(object : OnRegionSelectedListeners {
                    // Picks the tab label from the selection counts: nothing chosen restores the
                    // default label and marks the district as unlimited, exactly one block shows
                    // the first block of the first entry in allDistrictList, exactly one district
                    // with no blocks shows that first entry's title, and any other mix, such as
                    // two districts or one district plus one block, shows 多选.
                    override fun onSelected(districtList: ArrayList<String>, blockList: ArrayList<String>, allDistrictList: ArrayList<District>, f: FilterRegion) {
                        var isDistrictUnLimit = false
                        if (districtList.isEmpty() && blockList.isEmpty()) {
                            isDistrictUnLimit = true
                            filterRegion.init("区域")
                        } else {
                            if (districtList.isEmpty() && blockList.size == 1) {
                                filterRegion.setText(allDistrictList[0].blocks[0].title,false)
                            } else if (districtList.size == 1 && blockList.isEmpty()) {
                                filterRegion.setText(allDistrictList[0].title,false)
                            } else {
                                filterRegion.setText("多选",false)
                            }
                        }

                        // The selected ids are joined with commas into the query fields, e.g.
                        // districtList ["3", "7"] gives pkDistrict "3,7".
                        params.pkDistrict = StringUtils.join(districtList,",")
                        params.pkBlock =     StringUtils.join(blockList,",")
                        // Only this path passes true; every price or area result calls
                        // onFilterResult with the default false.
                        onFilterResult(isDistrictUnLimit)
                    }
                })
            }
        }
        // Anchored to the whole filter bar rather than to the tapped tab.
        multiRegionPopupWindow?.showAsDropDown(this)
    }

    /**
     * 价格筛选
     *
     */
    private fun showHousePriceFilter() {
        mOnFilterResultListener?.beforeClick()
        filterPrice.isSelected = true
        if (mHousePriceFilterPopupWindow == null) {
            // An anonymous subclass overrides showAsDropDown so the option list is rebuilt from
            // the view model on every opening, not only at construction.
            mHousePriceFilterPopupWindow = object : PriceFilterPopupWindow(
                context,
                params.houseType
            ) {
                override fun showAsDropDown(anchor: View?) {
                    // Both sections are hidden each time, before the list is shown.
                    mView.findViewById<View>(com.dalvedor.module.biz.mine.R.id.layout_1).visibility = GONE
                    mView.findViewById<View>(com.dalvedor.module.biz.mine.R.id.layout_2).visibility = GONE

                    val priceList = ArrayList<Item>()
                    // Second-hand listings use secondPrice and every other house type uses
                    // rentPrice; the !! throws a NullPointerException if priceModel has no value
                    // yet.
                    if (params.houseType == HouseType.Second.value) {
                        val priceList1 =  viewModel.priceModel.value!!.secondPrice
                        for (p in priceList1 ){
                            // Each option carries its priceID as its value; the selection callback
                            // matches minTotalPrice against these same ids.
                            priceList.add(Item(p.priceName, p.priceID, 0))
                        }
                    } else {
                        val priceList1 = viewModel.priceModel.value!!.rentPrice
                        for (p in priceList1 ){
                            priceList.add(Item(p.priceName, p.priceID, 0))
                        }
                    }
                    val list = ArrayList(
                        priceList
                    )
                    // A 不限 entry with value -1 is appended after the fetched prices, so it is
                    // always the last option.
                    list.add(Item("不限", -1, 0))
                    mAdFilterSelected.setNewData(list)
                    super.showAsDropDown(anchor)
                }
            }.apply {
                setOnDismissListener {
                    filterPrice.isSelected = false
                }
                setOnPriceSelectedListener(object : OnPriceSelectedListener {
                    override fun onSelected(
                        minUnitPrice: Int,
                        maxUnitPrice: Int,
                        minTotalPrice: Long,
                        maxTotalPrice: Long,
                        updatePriceType: Int,
                        totalPriceStr: String
                    ) {
                        // minTotalPrice is narrowed to Int and looked up in the same list that
                        // built the options; the last match wins if ids repeat, and no match
                        // leaves the title empty, which the title setters treat like 不限 by
                        // restoring the default label.
                        var item: PriceItem? = null
                        item = if (params.houseType == HouseType.Second.value) {
                            val priceList1 =  viewModel.priceModel.value!!.secondPrice
                            priceList1.lastOrNull { it.priceID == minTotalPrice.toInt()}
                        } else {
                            val priceList1 =  viewModel.priceModel.value!!.rentPrice
                            priceList1.lastOrNull { it.priceID == minTotalPrice.toInt()}
                        }
                        val title = item?.priceName ?: ""
                        // Second-hand results label the price tab; all other house types label the
                        // rent tab.
                        if (params.houseType == HouseType.Second.value){
                            setPriceTitle(title)
                        }else{
                            setRentAmountTitle(title)
                        }

                        // Stores minTotalPrice, the value matched against priceID above, together
                        // with the price type.
                        params.minPrice = minTotalPrice
                        params.updatePriceType = updatePriceType
                        onFilterResult()
                    }
                })
            }
        }
        mHousePriceFilterPopupWindow?.showAsDropDown(this)
    }

    /**
     * Shows the option name as the price label and keeps the tab highlighted; an empty or 不限 title
     * restores the default 价格 label instead.
     */
    private fun setPriceTitle(title: String) {
        if ("不限" == title || TextUtils.isEmpty(title)) {
            filterPrice.init("价格")
        } else {
            // Formatting with %s yields the title unchanged.
            val t = String.format(
                "%s",
                title
            )
            filterPrice.setText(t)
            filterPrice.isSelected = true
        }
    }

    /**
     * 面积筛选
     *
     */
    private fun showHouseAreaFilter() {
        mOnFilterResultListener?.beforeClick()
        filterArea.isSelected = true
        if (mHouseAreaFilterPopupWindow == null) {
            // As with price, the override refills the options each time the popup opens; here the
            // list is a fixed set of area buckets.
            mHouseAreaFilterPopupWindow = object : AreaFilterPopupWindow(
                context,
                params
            ) {
                override fun showAsDropDown(anchor: View?) {
                    mView.findViewById<View>(com.dalvedor.module.biz.mine.R.id.layout_1).visibility = GONE
                    // Each bucket is a [min, max] pair in m²; the top bucket uses 0 as max to mark
                    // no upper bound, and 不限 is [0, 0].
                    val item3 = ArrayList(mutableListOf(
                        Item("50m²以下", intArrayOf(0, 50)),
                        Item("50-70m²", intArrayOf(50, 70)),
                        Item("70-90m²", intArrayOf(70, 90)),
                        Item("90-110m²", intArrayOf(90, 110)),
                        Item("110-130m²", intArrayOf(110, 130)),
                        Item("130-150m²", intArrayOf(130, 150)),
                        Item("150-200m²", intArrayOf(150, 200)),
                        Item("200-300m²", intArrayOf(200, 300)),
                        Item("300m²以上", intArrayOf(300, 0)),
                        Item("不限", intArrayOf(0, 0))))

                    mAdFilterSelected.setNewData(item3)
                    super.showAsDropDown(anchor)
                }
            }.apply {
                setOnDismissListener {
                    filterArea.isSelected = false
                }
                setOnAreaSelectedListener(object : OnAreaSelectedListener {
                    // isSelectedArea decides which pair of params fields receives the range, and
                    // the other pair is set to -1, so only one area filter is active at a time; if
                    // the popup reports 50 and 70 with isSelectedArea false, minArea and maxArea
                    // become 50 and 70 while both ...Available fields become -1.
                    override fun onSelected(
                        minArea: Int,
                        maxArea: Int,
                        areaStr: String,
                        isSelectedArea: Boolean
                    ) {
                        // Called with isInit false, so the tab's selection state is not changed
                        // here.
                        setAreaTitle(areaStr, false)
                        if (isSelectedArea) {
                            params.minArea = -1
                            params.maxArea = -1
                            params.minAreaAvailable = minArea
                            params.maxAreaAvailable = maxArea
                        } else {
                            params.minArea = minArea
                            params.maxArea = maxArea
                            params.minAreaAvailable = -1
                            params.maxAreaAvailable = -1
                        }
                        onFilterResult()
                    }
                })
            }
        }
        mHouseAreaFilterPopupWindow?.showAsDropDown(this)
    }

    /**
     * A 不限 title restores the default 面积 label; any other title is shown as is, and isInit true
     * also clears the highlight.
     */
    private fun setAreaTitle(title: String, isInit: Boolean) {
        if ("不限" == title) {
            filterArea.init("面积")
        } else {
            filterArea.setText(title)
            if (isInit) {
                filterArea.isSelected = false
            }
        }
    }

    /**
     * 租金标题
     *
     */
    private fun setRentAmountTitle(title: String) {
        // Same rule as setPriceTitle, applied to the rent tab.
        if ("不限" == title || TextUtils.isEmpty(title)) {
            filterRent.init("租金")
        } else {
            filterRent.setText(title)
            filterRent.isSelected = true
        }
    }


    /**
     * 更新筛选结果
     *
     * @param isDistrictUnLimit
     */
    private fun onFilterResult(isDistrictUnLimit: Boolean = false) {
        // Stored before the callback so the listener reads it from params together with the other
        // filters; any call without an argument sets it back to false.
        params.isDistrictUnLimit = isDistrictUnLimit
        mOnFilterResultListener?.onResult(params)
    }

    /**
     * Its null initializer runs after the init block, which never reads it, so callers set it
     * after construction; every use null-checks it, so with no listener set, selections still
     * update params but nothing is notified.
     */
    var mOnFilterResultListener: OnFilterResultListener? = null
}
