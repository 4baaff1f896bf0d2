/*
 * A filter bar that lays out region, price, area, rent-way, rent-amount and "more" items plus a
 * sort icon, and opens a drop-down popup under the bar when one is tapped. Each popup is built on
 * its first opening and then reused. Its selection callback writes into the shared
 * HouseListQueryMap, relabels the tapped item and calls onFilterResult, which passes the map to
 * the OnFilterResultListener. setFilterParams must run before any tap, event or clear, because
 * params and houseType are lateinit. Results from the "more" screen arrive as a
 * FilterMoreResultEvent on EventBus; the view registers when it is constructed, and release
 * unregisters it.
 */
package com.dalvedor.module.biz.house.filter.widget

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import com.dalvedor.module.biz.house.R
import com.dalvedor.module.biz.house.filter.activity.HouseFilterActivity
import com.dalvedor.module.biz.house.filter.common.FilterTitleHelper
import com.dalvedor.module.biz.house.filter.common.HouseSortCache
import com.dalvedor.module.biz.house.filter.event.FilterMoreResultEvent
import com.dalvedor.module.biz.house.filter.interf.OnAreaSelectedListener
import com.dalvedor.module.biz.house.filter.interf.OnFilterResultListener
import com.dalvedor.module.biz.house.filter.interf.OnPriceSelectedListener
import com.dalvedor.module.biz.house.filter.interf.OnRegionSelectedListener
import com.dalvedor.module.biz.house.filter.interf.OnRentAmountSelectedListener
import com.dalvedor.module.biz.house.filter.interf.OnRentWaySelectedListener
import com.dalvedor.module.biz.house.filter.interf.OnSortSelectedListener
import com.dalvedor.module.sdk.app.district.DistrictHelper
import com.dalvedor.module.sdk.domain.model.HouseListQueryMap
import com.dalvedor.module.sdk.domain.model.HouseType
import com.dalvedor.module.sdk.net.apis.house.District
import com.dalvedor.module.sdk.net.apis.house.FilterRegion
import com.dalvedor.module.sdk.net.apis.house.Item
import com.dalvedor.module.sdk.setting.CustomDatesSetting
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.track.TrackUtil
import com.dalvedor.module.sdk.ui.filter.FilterNavigation
import com.dalvedor.module.sdk.utils.StringUtils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The constructor takes a non-null AttributeSet, so the view is expected to be inflated from XML.
 * The init block calls initView, which inflates the layout, wires the clicks and registers with
 * EventBus at construction time.
 */
class HouseFilterLayout @JvmOverloads constructor(private val mContext: Context, attrs: AttributeSet, defStyleAttr: Int = 0) : LinearLayout(mContext, attrs, defStyleAttr) {
    /**
     * Each popup field stays null until its item is first tapped. release sets them back to null,
     * so the next tap builds a fresh popup.
     */
    private var mHouseSortFilterPopupWindow: SortFilterPopupWindow? = null
    private var mHousePriceFilterPopupWindow: PriceFilterPopupWindow? = null
    private var mHouseAreaFilterPopupWindow: AreaFilterPopupWindow? = null
    private var mOnFilterResultListener: OnFilterResultListener? = null
    private lateinit var mNavRegion: FilterNavigation
    private lateinit var mNavPrice: FilterNavigation
    private lateinit var mNavArea: FilterNavigation
    private lateinit var mNavRentWay: FilterNavigation
    private lateinit var mNavRentAmount: FilterNavigation
    private lateinit var mNavMore: FilterNavigation
    private var mRegionFilterPopupWindow: RegionFilterPopupWindow? = null
    private var mRentWayFilterPopupWindow: RentWayFilterPopupWindow? = null
    private var mRentAmountFilterPopupWindow: RentAmountFilterPopupWindow? = null

    /**
     * This holds the caller's map object, not a copy. Every popup callback and the "more" event
     * write straight into it, and the same object is passed to onResult.
     */
    private lateinit var params: HouseListQueryMap
    /**
     * The default 16 equals SOURCE_TYPE_HOUSE_LIST. filterMoreResultEvent compares this value with
     * event.sourceType and ignores events that don't match.
     */
    private var sourceType = 16
    private lateinit var houseType: HouseType
    private lateinit var mIvSortFilter: ImageView
    /**
     * clear sets this to null, so the next region tap builds a new multi-select popup with an
     * empty selection.
     */
    var multiRegionPopupWindow: MultiRegionPopWindow? = null
    /**
     * Passed to RegionFilterPopupWindow only when that popup is first built, so a later change has
     * no effect until initRegionFilter drops the popup.
     */
    var type = 0
    /**
     * Called with params.sortedMode each time the sort popup is dismissed.
     */
    var onDismissListener: ((Int) -> Unit)? = null
    /**
     * Restores every item's default label and sets the sort icon from the cached sort type for
     * houseType, so houseType must already be set.
     */
    fun initFilterNavigation() {
        mNavRegion.init("区域")
        mNavPrice.init("价格")
        mNavArea.init("面积")
        mNavRentWay.init("户型")
        mNavRentAmount.init("租金")
        mNavMore.setText("有效", true)
        setSortStatus(HouseSortCache.getSortType(houseType))
    }

    /**
     * 多区域筛选
     */
    private fun showMultiRegion() {
        //区域和板块在这里
        val fromAllVillage = false
        // The district and block list is fetched on every call but only used when the popup is
        // first built.
        val districtInfos = DistrictHelper.instance.getDistrictAndBlocks(fromAllVillage)
        // Each show method calls beforeClick on the listener before changing any item state or
        // opening a popup.
        mOnFilterResultListener?.beforeClick()
        mNavRegion.setSelected(true)
        // A popup that already exists is reused together with the selection it holds, until clear
        // sets the field to null.
        if (multiRegionPopupWindow == null) {
            multiRegionPopupWindow = MultiRegionPopWindow(mContext, districtInfos)
            multiRegionPopupWindow?.isFromIndividual = fromAllVillage
            multiRegionPopupWindow?.setOnDismissListener { mNavRegion.setSelected(false) }
            multiRegionPopupWindow?.setOnRegionSelectedListener(object : OnRegionSelectedListeners {
                override fun onSelected(districtList: ArrayList<String>, blockList: ArrayList<String>, allDistrictList: ArrayList<District>, filterRegion: FilterRegion) {
                    var isDistrictUnLimit = false
                    // Label choice, traced: 0 districts and 0 blocks gives "区域" and marks the
                    // district as unlimited; 0 districts and 1 block gives the first block title
                    // of the first district in allDistrictList; 1 district and 0 blocks gives that
                    // district's title; any other mix, such as 1 and 1 or 2 and 0, gives "多选".
                    if (districtList.size == 0 && blockList.size == 0) {
                        mNavRegion.init("区域")
                        isDistrictUnLimit = true
                    } else if (districtList.size == 0 && blockList.size == 1) {
                        mNavRegion.setText(allDistrictList[0].blocks[0].title, false)
                    } else if (districtList.size == 1 && blockList.size == 0) {
                        mNavRegion.setText(allDistrictList[0].title, false)
                    } else {
                        mNavRegion.setText("多选", false)
                    }
                    // The keys are stored comma-joined, so ["a", "b"] becomes "a,b".
                    params.pkDistrict = StringUtils.join(districtList, ",")
                    params.pkBlock = StringUtils.join(blockList, ",")
                    onFilterResult(isDistrictUnLimit)
                }
            })
        }
        multiRegionPopupWindow?.showAsDropDown(this)
    }

    /**
     * 区域
     */
    private fun showHouseRegionFilter() {
        mOnFilterResultListener?.beforeClick()
        mNavRegion.setSelected(true)
        if (mRegionFilterPopupWindow == null) {
            // The single-select region popup, used only when fromType is 2. It receives params and
            // type when it is built.
            mRegionFilterPopupWindow = RegionFilterPopupWindow(mContext, params, type)
            mRegionFilterPopupWindow!!.setOnDismissListener { mNavRegion.setSelected(false) }
            mRegionFilterPopupWindow!!.setOnRegionSelectedListener(object : OnRegionSelectedListener {
                override fun onSelected(district: Item, plate: Item?) {
                    var isDistrictUnLimit = false
                    // A district titled "不限" means no region limit. A plate titled "不限" shows the
                    // district's title instead of the plate's.
                    if (district.title == "不限") {
                        isDistrictUnLimit = true
                        mNavRegion.init("区域")
                    } else {
                        if (plate == null) {
                            mNavRegion.setText(district.title)
                        } else {
                            mNavRegion.setText(if (plate.title == "不限") district.title else plate.title)
                        }
                    }
                    params.pkDistrict = district.value as String
                    // When no plate is chosen, the block key is cleared to an empty string, so an
                    // earlier block choice does not carry over.
                    params.pkBlock = if (plate != null) plate.value as String else ""
                    onFilterResult(isDistrictUnLimit)
                }
            })
        }
        mRegionFilterPopupWindow?.showAsDropDown(this)
    }

    fun initRegionFilter() {
        mRegionFilterPopupWindow = null
    }

    /**
     * Passes isInit as true, so a non-"不限" title also clears the region item's selected highlight.
     */
    fun refreshRegionText(title: String) {
        setRegionTitle(title, true)
    }

    /**
     * "不限" resets the item to its default label. isInit true, used by initControl and
     * refreshRegionText, also deselects the item, because no popup dismiss will do it.
     */
    private fun setRegionTitle(title: String, isInit: Boolean) {
        if (title == "不限") {
            mNavRegion.init("区域")
        } else {
            mNavRegion.setText(title)
            if (isInit) {
                mNavRegion.setSelected(false)
            }
        }
    }

    /**
     * 价格
     */
    private fun showHousePriceFilter() {
        mOnFilterResultListener?.beforeClick()
        mNavPrice.setSelected(true)
        if (mHousePriceFilterPopupWindow == null) {
            // This local shadows the houseType field and reads the house type from params instead.
            val houseType = params.houseType
            mHousePriceFilterPopupWindow = PriceFilterPopupWindow(mContext, houseType)
            mHousePriceFilterPopupWindow!!.setOnDismissListener { mNavPrice.setSelected(false) }
            mHousePriceFilterPopupWindow!!.setOnPriceSelectedListener(object : OnPriceSelectedListener {
                // Both the per-square-meter range and the total range are written on every
                // selection, but the label shows only totalPriceStr.
                override fun onSelected(minUnitPrice: Int, maxUnitPrice: Int, minTotalPrice: Long, maxTotalPrice: Long, updatePriceType: Int, totalPriceStr: String) {
                    setPriceTitle(totalPriceStr, false)
                    params.minPricePerSquareMeter = minUnitPrice
                    params.maxPricePerSquareMeter = maxUnitPrice
                    params.minPrice = minTotalPrice
                    params.maxPrice = maxTotalPrice
                    params.updatePriceType = updatePriceType
                    onFilterResult()
                }
            })
        }
        mHousePriceFilterPopupWindow?.showAsDropDown(this)
    }

    private fun setPriceTitle(title: String, isInit: Boolean) {
        if (title == "不限") {
            mNavPrice.init("价格")
        } else {
            // Formatting with "%s" returns the title unchanged.
            val format = String.format("%s", title)
            mNavPrice.setText(format)
            if (isInit) {
                mNavPrice.setSelected(false)
            }
        }
    }

    /**
     * 面积
     */
    private fun showHouseAreaFilter() {
        mOnFilterResultListener?.beforeClick()
        mNavArea.setSelected(true)
        if (mHouseAreaFilterPopupWindow == null) {
            mHouseAreaFilterPopupWindow = AreaFilterPopupWindow(mContext, params)
            mHouseAreaFilterPopupWindow!!.setOnDismissListener { mNavArea.setSelected(false) }
            mHouseAreaFilterPopupWindow!!.setOnAreaSelectedListener(object : OnAreaSelectedListener {
                override fun onSelected(minArea: Int, maxArea: Int, areaStr: String, isSelectedArea: Boolean) {
                    setAreaTitle(areaStr, false)
                    // isSelectedArea chooses which pair of fields gets the range, and the other
                    // pair is set to -1. For example, true with 50 and 90 gives minAreaAvailable
                    // 50 and maxAreaAvailable 90, with minArea and maxArea both -1.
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
        mHouseAreaFilterPopupWindow?.showAsDropDown(this)
    }

    private fun setAreaTitle(title: String, isInit: Boolean) {
        if (title == "不限") {
            mNavArea.init("面积")
        } else {
            mNavArea.setText(title)
            if (isInit) {
                mNavArea.setSelected(false)
            }
        }
    }

    /**
     * 排序
     */
    private fun showHouseSortFilter(anchorView: View = this) {
        mOnFilterResultListener?.beforeClick()
        // The icon is first set from the per-house-type cache. On a reused popup it is set again
        // from params.sortedMode.
        setSortStatus(HouseSortCache.getSortType(houseType))
        if (mHouseSortFilterPopupWindow == null) {
            mHouseSortFilterPopupWindow = SortFilterPopupWindow(mContext)
            mHouseSortFilterPopupWindow!!.setHouseType(houseType)
            // On dismiss, the icon follows params.sortedMode, which the selection callback has
            // already updated, and that mode is passed to onDismissListener.
            mHouseSortFilterPopupWindow!!.setOnDismissListener {
                setSortStatus(params.sortedMode)
                onDismissListener?.invoke(params.sortedMode)
            }
            mHouseSortFilterPopupWindow!!.setOnSortSelectedListener(object : OnSortSelectedListener {
                override fun onSelected(item: Item) {
                    // item.value holds the option list and item.tag holds the index of the chosen
                    // option, whose own value is the Int sort type.
                    val values = item.value as ArrayList<Item>
                    val tag = item.tag as Int
                    val sortItem = values[tag]
                    val sortType = sortItem.value as Int

                    //成交排序时重置筛选条件并切换为成交状态
                    if (sortType == 10 || sortType == 110) {
                        params.resetMap()
                        params.businessState = 56
                        setMoreTitle("成交")
                    }
                    params.sortedMode = sortType
                    // The cache is keyed by houseType and read back by initFilterNavigation and
                    // showHouseSortFilter.
                    HouseSortCache.updateSortType(houseType, params.sortedMode)
                    onFilterResult()
                }
            })
        } else {
            // The house type is applied again each time an existing popup is reopened, as well as
            // when a new one is built.
            mHouseSortFilterPopupWindow!!.setHouseType(houseType)
            setSortStatus(params.sortedMode)
        }
        mHouseSortFilterPopupWindow?.showAsDropDown(anchorView)
    }

    /**
     * Any nonzero sort type highlights the icon, and 0 leaves it unhighlighted.
     */
    fun setSortStatus(type: Int) {
        mIvSortFilter.isSelected = type != 0
    }

    /**
     * 户型
     */
    private fun showHouseRentWayFilter() {
        mOnFilterResultListener?.beforeClick()
        mNavRentWay.setSelected(true)
        if (mRentWayFilterPopupWindow == null) {
            mRentWayFilterPopupWindow = RentWayFilterPopupWindow(mContext, params)
            mRentWayFilterPopupWindow!!.setOnDismissListener { mNavRentWay.setSelected(false) }
            mRentWayFilterPopupWindow!!.setOnRentWaySelectedListener(object : OnRentWaySelectedListener {
                override fun onSelected(rentType: Int, roomCounts: String, rentWayName: String) {
                    setRentWayTitle(rentWayName, false)
                    params.rentType = rentType
                    params.roomCounts = roomCounts
                    onFilterResult()
                }
            })
        }
        mRentWayFilterPopupWindow?.showAsDropDown(this)
    }

    private fun setRentWayTitle(title: String, isInit: Boolean) {
        // The rent-way item resets on an empty title rather than on "不限", matching the empty
        // string initControl produces for an unknown rentType.
        if (TextUtils.isEmpty(title)) {
            mNavRentWay.init("户型")
        } else {
            mNavRentWay.setText(title)
            if (isInit) {
                mNavRentWay.setSelected(false)
            }
        }
    }

    /**
     * 租金
     */
    private fun showHouseRentAmountFilter() {
        mOnFilterResultListener?.beforeClick()
        mNavRentAmount.setSelected(true)
        if (mRentAmountFilterPopupWindow == null) {
            mRentAmountFilterPopupWindow = RentAmountFilterPopupWindow(mContext, houseType.value)
            mRentAmountFilterPopupWindow!!.setOnDismissListener { mNavRentAmount.setSelected(false) }
            mRentAmountFilterPopupWindow!!.setOnRentAmountSelectedListener(object : OnRentAmountSelectedListener {
                override fun onSelected(minPrice: Long, maxPrice: Long, updatePriceType: Int, rentAmountStr: String) {
                    setRentAmountTitle(rentAmountStr, false)
                    // Rent amount writes the same minPrice, maxPrice and updatePriceType fields as
                    // the price popup. setFilterParams shows only one of the two items for each of
                    // the Second, New and Rent house types.
                    params.minPrice = minPrice
                    params.maxPrice = maxPrice
                    params.updatePriceType = updatePriceType
                    onFilterResult()
                }
            })
        }
        mRentAmountFilterPopupWindow?.showAsDropDown(this)
    }

    private fun setRentAmountTitle(title: String, isInit: Boolean) {
        if (title == "不限") {
            mNavRentAmount.init("租金")
        } else {
            mNavRentAmount.setText(title)
            if (isInit) {
                mNavRentAmount.setSelected(false)
            }
        }
    }

    /**
     * Selects the region popup: 2 opens the single-select RegionFilterPopupWindow, and any other
     * value, including the default 1, opens the multi-select one.
     */
    var fromType = 1

    /**
     * The flag is written on every result. Non-region selections use the default false, which
     * clears a true value left by an earlier region choice.
     */
    private fun onFilterResult(isDistrictUnLimit: Boolean = false) {
        params.isDistrictUnLimit = isDistrictUnLimit
        mOnFilterResultListener?.onResult(params)
    }

    fun hideSortFilter() {
        mIvSortFilter.setVisibility(GONE)
    }

    private fun initView() {
        // Passing this as the root attaches the inflated items directly to this LinearLayout
        // before findViewById runs.
        LayoutInflater.from(mContext).inflate(R.layout.module_house_layout_house_filter, this)
        mNavRegion = findViewById(R.id.nav_item_region)
        mNavPrice = findViewById(R.id.nav_item_price)
        mNavArea = findViewById(R.id.nav_item_area)
        mNavRentWay = findViewById(R.id.nav_item_rent_way)
        mNavRentAmount = findViewById(R.id.nav_item_rent_amount)
        mNavMore = findViewById(R.id.nav_item_more)
        mIvSortFilter = findViewById(R.id.iv_sort_filter)

        // Every item's click logs two TrackUtil events before opening its popup. The "type" entry
        // is 1 for region, 2 for price, 3 for area, 5 for rent way, 6 for rent amount, 4 for more
        // and 7 for sort.
        mNavRegion.setOnClickListener(OnClickListener {
            TrackUtil.add(797, "", mapOf(Pair("type", 1)))
            TrackUtil.add(69)
            if (fromType == 2) {
                showHouseRegionFilter()
            } else {
                showMultiRegion()
            }
        })
        mNavPrice.setOnClickListener(OnClickListener {
            TrackUtil.add(797, "", mapOf(Pair("type", 2)))
            TrackUtil.add(69)
            showHousePriceFilter()
        })
        mNavArea.setOnClickListener(OnClickListener {
            TrackUtil.add(797, "", mapOf(Pair("type", 3)))
            TrackUtil.add(69)
            showHouseAreaFilter()
        })
        mNavRentWay.setOnClickListener(OnClickListener {
            TrackUtil.add(797, "", mapOf(Pair("type", 5)))
            TrackUtil.add(69)
            showHouseRentWayFilter()
        })
        mNavRentAmount.setOnClickListener(OnClickListener {
            TrackUtil.add(797, "", mapOf(Pair("type", 6)))
            TrackUtil.add(69)
            showHouseRentAmountFilter()
        })
        mNavMore.setOnClickListener(OnClickListener {
            TrackUtil.add(797, "", mapOf(Pair("type", 4)))
            TrackUtil.add(69)
            // The "more" item opens HouseFilterActivity with houseType, params and sourceType
            // instead of a popup. Its result comes back through filterMoreResultEvent.
            val intent = HouseFilterActivity.createIntent(mContext, houseType, params, sourceType)
            // Android requires this flag when an activity is started from a Context that is not an
            // Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            mContext.startActivity(intent)
        })
        mIvSortFilter.setOnClickListener(OnClickListener {
            TrackUtil.add(797, "", mapOf(Pair("type", 7)))
            TrackUtil.add(69)
            showHouseSortFilter()
        })
        // Registration happens once per view, at construction; release is the matching unregister.
        EventBus.getDefault().register(this)
    }

    /**
     * Stores the inputs and sets overdueDays from the sell setting for Second and New, or from the
     * rent setting for Rent. It then shows price and area for Second and New, or rent way and rent
     * amount for Rent, and relabels every item from params.
     */
    fun setFilterParams(houseType: HouseType, params: HouseListQueryMap, sourceType: Int) {
        this.sourceType = sourceType
        this.houseType = houseType
        this.params = params
        when (houseType) {
            HouseType.Second, HouseType.New -> params.overdueDays = CustomDatesSetting.getInstance().getRealDays(Session.getDealSellOverdueDays())
            HouseType.Rent -> params.overdueDays = CustomDatesSetting.getInstance().getRealDays(Session.getDealRentOverdueDays())
            else -> {}
        }
        when (houseType) {
            HouseType.Second -> {
                mNavPrice.setVisibility(View.VISIBLE)
                mNavArea.setVisibility(View.VISIBLE)
                mNavRentWay.setVisibility(View.GONE)
                mNavRentAmount.setVisibility(View.GONE)
            }
            HouseType.New -> {
                mNavPrice.setVisibility(View.VISIBLE)
                mNavArea.setVisibility(View.VISIBLE)
                mNavRentWay.setVisibility(View.GONE)
                mNavRentAmount.setVisibility(View.GONE)
            }
            HouseType.Rent -> {
                mNavPrice.setVisibility(View.GONE)
                mNavArea.setVisibility(View.GONE)
                mNavRentWay.setVisibility(View.VISIBLE)
                mNavRentAmount.setVisibility(View.VISIBLE)
            }
            else -> {}
        }
        initControl(params)
    }

    /**
     * 数据回显
     */
    private fun initControl(params: HouseListQueryMap) {
        initFilterNavigation()
        var regionString: String
        val districtStr = params.pkDistrict
        regionString = FilterTitleHelper.getRegionTitle(districtStr, params.pkBlock)
        setRegionTitle(regionString, true)
        var priceString: String
        priceString = FilterTitleHelper.getPriceTitle(params.minPricePerSquareMeter, params.maxPricePerSquareMeter,
                null, params.minPrice, params.maxPrice,
                params.updatePriceType)
        setPriceTitle(priceString, true)
        var areaString: String
        val minArea = params.minArea
        val maxArea = params.maxArea
        areaString = FilterTitleHelper.getAreaTitle(null, minArea, maxArea)!!
        setAreaTitle(areaString, true)
        var rentWayString: String
        // With no roomCounts, rentType 0 gives "整租", 1 gives "合租", and anything else gives an
        // empty string, which restores the default label. "2,3" gives "多选", and "2" is converted
        // to an Int and titled by FilterTitleHelper.
        if (TextUtils.isEmpty(params.roomCounts)) {
            rentWayString = when (params.rentType) {
                0 -> "整租"
                1 -> "合租"
                else -> ""
            }
        } else {
            if (params.roomCounts.contains(",")) {
                rentWayString = "多选"
            } else {
                val roomCount = params.roomCounts.toInt()
                rentWayString = FilterTitleHelper.getRentWayTitle(roomCount)
            }
        }
        setRentWayTitle(rentWayString, true)
        var rentAmountString: String
        rentAmountString = FilterTitleHelper.getRentAmountTitle(null, params.minPrice, params.maxPrice,
                params.updatePriceType)
        setRentAmountTitle(rentAmountString, true)
        var moreString = FilterTitleHelper.getMoreTitle(params)
        // "更多" from the helper is treated as nothing chosen, and the item shows "有效" with the same
        // flag initFilterNavigation uses.
        if (moreString == "更多") {
            mNavMore.setText("有效", true)
        } else {
            mNavMore.setText(moreString)
            mNavMore.setSelected(false)
        }
    }

    /**
     * Returns whatever label the "more" item currently shows.
     */
    val moreTitle: String
        get() = mNavMore.getText()

    /**
     * An empty string or "更多" is ignored, so this method can change the label but never reset it.
     */
    fun setMoreTitle(moreString: String) {
        if (!TextUtils.isEmpty(moreString) && moreString != "更多") {
            mNavMore.setText(moreString)
            mNavMore.setSelected(false)
        }
    }

    fun setOnFilterResultListener(onFilterResultListener: OnFilterResultListener) {
        mOnFilterResultListener = onFilterResultListener
    }

    /**
     * Runs on the main thread. Events for another house type, another source type or a different
     * refinedDecoration value are ignored. A matching event copies its params into the shared map,
     * relabels the item and reports the result.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun filterMoreResultEvent(event: FilterMoreResultEvent) {
        if (houseType == event.houseType) {
            if (params.refinedDecoration != event.params.refinedDecoration) {
                return
            }
            if (sourceType != event.sourceType) {
                return
            }
            params.getValueFrom(event.params)
            if (TextUtils.isEmpty(event.selectedItemStr)) {
                mNavMore.setText("有效", true)
            } else {
                // Traced: "a,b,c" splits into 3 parts, which is more than 2, and shows "多选"; "a,b"
                // splits into 2 and shows "a".
                val selectedStrings = event.selectedItemStr!!.split(",")
                mNavMore.setText(if (selectedStrings.size > 2) "多选" else selectedStrings[0])
                mNavMore.setSelected(false)
            }
            onFilterResult()
        }
    }

    /**
     * Resets the cached sort type to 0, clears params and the labels, then clears the selection of
     * each popup that has been built. Popups never opened stay null and need nothing.
     */
    fun clear() {
        HouseSortCache.updateSortType(houseType, 0)
        params.resetMap()
        initFilterNavigation()
        if (mRegionFilterPopupWindow != null) {
            mRegionFilterPopupWindow!!.clearSelected()
        }
        if (mHousePriceFilterPopupWindow != null) {
            mHousePriceFilterPopupWindow!!.clearSelected()
        }
        if (mHouseAreaFilterPopupWindow != null) {
            mHouseAreaFilterPopupWindow!!.clearSelected(true)
        }
        if (mHouseSortFilterPopupWindow != null) {
            mHouseSortFilterPopupWindow!!.clearSelected()
        }
        if (mRentWayFilterPopupWindow != null) {
            mRentWayFilterPopupWindow!!.clearSelected()
        }
        if (mRentAmountFilterPopupWindow != null) {
            mRentAmountFilterPopupWindow!!.clearSelected()
        }
        // The multi-region popup keeps its selection, so it is dropped and rebuilt on next opening.
        multiRegionPopupWindow = null
        if (mHouseSortFilterPopupWindow != null) {
            mHouseSortFilterPopupWindow!!.clearSelected()
        }
    }

    /**
     * Drops the cached popups so later taps rebuild them, and unregisters from EventBus so events
     * no longer reach this view.
     */
    fun release() {
        mRegionFilterPopupWindow = null
        mHousePriceFilterPopupWindow = null
        mHouseAreaFilterPopupWindow = null
        mHouseSortFilterPopupWindow = null
        mRentWayFilterPopupWindow = null
        mRentAmountFilterPopupWindow = null
        EventBus.getDefault().unregister(this)
    }

    fun clickSortFilter(anchorView: View) {
        showHouseSortFilter(anchorView)
    }

    init {
        initView()
    }

    /**
     * Source-type codes a caller can pass to setFilterParams. 16 matches the default sourceType
     * field.
     */
    companion object {
        const val SOURCE_TYPE_HOUSE_LIST = 16
        const val SOURCE_TYPE_HOUSE_MATCH = 17
        const val SOURCE_TYPE_HOUSE_POSTER_SINGLE = 18
        const val SOURCE_TYPE_MAP_HOUSE = 19
        const val SOURCE_TYPE_MAP_SEARCH_COMMUNITY = 20
    }
}
