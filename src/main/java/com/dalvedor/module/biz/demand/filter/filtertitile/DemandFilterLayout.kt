/*
 * Runs a bar of filter tabs (region, type, special, more) and a sort icon, all kept in step with
 * one shared HouseDemandListQueryMap. setFilterParams must run before the tabs are used: it stores
 * the house type, query map and source type, fills relOverdueDays, and sets each tab label from
 * the map. Each popup is built on its first tap and reused until initFilter or release drops it.
 * Every popup choice writes into the shared map and passes the whole map to the
 * OnFilterResultListener. The more tab opens HouseDemandFilterActivity, whose answer comes back as
 * a FilterMoreResultEvent over EventBus, so release must be called to unregister.
 */
package com.dalvedor.module.biz.demand.filter.filtertitile

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.dalvedor.module.biz.demand.R
import com.dalvedor.module.biz.demand.filter.activity.FilterMoreResultEvent
import com.dalvedor.module.biz.demand.filter.activity.HouseDemandFilterActivity
import com.dalvedor.module.biz.demand.filter.inter.OnFilterResultListener
import com.dalvedor.module.biz.demand.filter.inter.OnRegionSelectedListener
import com.dalvedor.module.biz.demand.filter.inter.OnSortSelectedListener
import com.dalvedor.module.biz.demand.filter.pop.RegionFilterPopupWindow
import com.dalvedor.module.biz.demand.filter.pop.SortFilterPopupWindow
import com.dalvedor.module.biz.demand.filter.pop.SpecialFilterPopupWindow
import com.dalvedor.module.biz.demand.filter.pop.TypeFilterPopupWindow
import com.dalvedor.module.sdk.domain.model.HouseDemandListQueryMap
import com.dalvedor.module.sdk.domain.model.HouseType
import com.dalvedor.module.sdk.net.apis.house.Item
import com.dalvedor.module.sdk.setting.CustomDatesSetting
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.track.TrackUtil
import com.dalvedor.module.sdk.ui.filter.FilterNavigation
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Registers with EventBus during construction, so each instance stays subscribed until release is
 * called.
 */
class DemandFilterLayout @JvmOverloads constructor(private val mContext: Context, attrs: AttributeSet, defStyleAttr: Int = 0) :
        LinearLayout(mContext, attrs, defStyleAttr) {
    companion object {
        /**
         * Default sourceType. filterMoreResultEvent only accepts events whose sourceType equals
         * the current one.
         */
        const val SOURCE_TYPE_DEMAND_LIST = 32
    }

    /**
     * Gets beforeClick when a tab is tapped, and onResult with the shared map after every
     * selection.
     */
    private var mOnFilterResultListener: OnFilterResultListener? = null

    /**
     * Called with params.orderBy each time the sort popup is dismissed.
     */
    var onDismissListener: ((Int) -> Unit)? = null
    private var mDemandSortFilterPopupWindow: SortFilterPopupWindow? = null

    private var mRegionFilterPopupWindow: RegionFilterPopupWindow? = null
    private var mTypeFilterPopupWindow: TypeFilterPopupWindow? = null
    private var mSpecialFilterPopupWindow: SpecialFilterPopupWindow? = null
    private var sourceType: Int = SOURCE_TYPE_DEMAND_LIST

    init {
        initView()
    }

    /**
     * Read only when the region popup is first built, so a later change reaches the popup only
     * after initFilter or release clears it.
     */
    var type = 0

    /**
     * Runs from init, so houseType and params are still unset here; the sort and region handlers
     * return early while they are unset.
     */
    private fun initView() {
        LayoutInflater.from(mContext).inflate(R.layout.module_demand_layout_demand_filter, this)
        findViewById<FilterNavigation>(R.id.mNavRegion).setOnClickListener {
            TrackUtil.add(111)
            showDemandRegionFilter()
        }
        findViewById<FilterNavigation>(R.id.mNavType).setOnClickListener {
            TrackUtil.add(111)
            showTypeFilter()
        }
        findViewById<FilterNavigation>(R.id.mNavSpecial).setOnClickListener {
            TrackUtil.add(111)
            showSpecialFilter()
        }
        findViewById<FilterNavigation>(R.id.mNavMore).setOnClickListener {
            //埋点
            TrackUtil.add(111)
            // Hands the current house type, map and source type to the full filter screen; its
            // result arrives through filterMoreResultEvent, not through this click.
            val intent =
                    HouseDemandFilterActivity.createIntent(mContext, houseType, params, sourceType)
            // Lets startActivity work when mContext is not an Activity context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            mContext.startActivity(intent)
        }
        findViewById<ImageView>(R.id.ivSortFilter).setOnClickListener {
            //埋点
            TrackUtil.add(111)
            showDemandSortFilter()
        }
        // Balanced by the unregister call in release; until then the bus keeps a reference to this
        // view.
        EventBus.getDefault().register(this)
    }

    private lateinit var houseType: HouseType
    private lateinit var params: HouseDemandListQueryMap

    /**
     * Stores the map by reference, so every popup selection edits the caller's own map object in
     * place.
     */
    fun setFilterParams(houseType: HouseType, params: HouseDemandListQueryMap, sourceType: Int) {
        this.houseType = houseType
        this.params = params
        this.sourceType = sourceType
        // Only second-hand, new and rent types get relOverdueDays, taken from the sell or rent
        // overdue setting; other types leave the field as it was.
        when (houseType) {
            HouseType.Second, HouseType.New -> {
                params.relOverdueDays = CustomDatesSetting.getInstance().getRealDays(Session.getDemandSellOverdueDays())
            }
            HouseType.Rent -> {
                params.relOverdueDays = CustomDatesSetting.getInstance().getRealDays(Session.getDemandRentOverdueDays())
            }
            else -> {
            }
        }

        initControl(params)
    }

    /**
     * Resets every label to its default, then replaces the labels whose stored value differs from
     * the popup's no-limit option, so a restored query shows its choices.
     */
    private fun initControl(params: HouseDemandListQueryMap) {
        initFilterNavigation()
        setRegionTitle(FilterTitleHelper.getRegionTitle(params.pKDistrict, params.pKBlock))
        setTypeTitle(FilterTitleHelper.getTypeTitle(params.customerType))
        setSpecialTitle(FilterTitleHelper.getSpecialTitle(params.modifier, params.overdueDays))
        // The more tab shows a label only when getMoreTitle returns the same label
        // filterMoreResultEvent uses for more than two picks; any other result falls back to the
        // default label.
        val title = FilterTitleHelper.getMoreTitle(params)
        if (title == "多选") {
            findViewById<FilterNavigation>(R.id.mNavMore).setText(title)
            findViewById<FilterNavigation>(R.id.mNavMore).isSelected = false
        } else {
            findViewById<FilterNavigation>(R.id.mNavMore).init("更多")

        }
    }

    /**
     * Same pattern as setTypeTitle and setRegionTitle: the popup's no-limit text restores the
     * default label; any other title is shown and the tab is unhighlighted.
     */
    private fun setSpecialTitle(title: String) {
        if (title == "不限") {
            findViewById<FilterNavigation>(R.id.mNavSpecial).init("特项")
        } else {
            findViewById<FilterNavigation>(R.id.mNavSpecial).setText(title)
            findViewById<FilterNavigation>(R.id.mNavSpecial).isSelected = false
        }
    }

    private fun setTypeTitle(title: String) {
        if (title == "全部客户") {
            findViewById<FilterNavigation>(R.id.mNavType).init("类型")
        } else {
            findViewById<FilterNavigation>(R.id.mNavType).setText(title)
            findViewById<FilterNavigation>(R.id.mNavType).isSelected = false
        }
    }

    private fun setRegionTitle(title: String) {
        if (title == "不限") {
            findViewById<FilterNavigation>(R.id.mNavRegion).init("区域")
        } else {
            findViewById<FilterNavigation>(R.id.mNavRegion).setText(title)
            findViewById<FilterNavigation>(R.id.mNavRegion).isSelected = false
        }
    }

    /**
     * Also syncs the sort icon from DemandSortCache, which needs houseType already set; clear
     * relies on this to return the bar to defaults.
     */
    private fun initFilterNavigation() {
        findViewById<FilterNavigation>(R.id.mNavRegion).init("区域")
        findViewById<FilterNavigation>(R.id.mNavType).init("类型")
        findViewById<FilterNavigation>(R.id.mNavSpecial).init("特项")
        findViewById<FilterNavigation>(R.id.mNavMore).init("更多")
        setSortStatus(DemandSortCache.getSortType(houseType))
    }

    /**
     * Highlights the tab while the popup is open, and the dismiss listener removes the highlight.
     * The selection listener is attached once and reads modifier from item.value and overdueDays
     * from item.tag, both cast to Int.
     */
    private fun showSpecialFilter(anchor: View = this) {
        mOnFilterResultListener?.beforeClick()
        findViewById<FilterNavigation>(R.id.mNavSpecial).isSelected = true
        if (mSpecialFilterPopupWindow == null) {
            mSpecialFilterPopupWindow = SpecialFilterPopupWindow(mContext)
            mSpecialFilterPopupWindow?.setOnDismissListener { findViewById<FilterNavigation>(R.id.mNavSpecial).isSelected = false }
            mSpecialFilterPopupWindow?.setOnTypeSelectedListener(object : OnSortSelectedListener {
                override fun onSelected(item: Item) {
                    params.modifier = item.value as Int
                    params.overdueDays = item.tag as Int
                    if (item.title == "不限") {
                        findViewById<FilterNavigation>(R.id.mNavSpecial).init("特项")
                    } else {
                        findViewById<FilterNavigation>(R.id.mNavSpecial).setText(item.title)
                    }
                    onFilterResult()
                }
            })
        }
        mSpecialFilterPopupWindow?.showAsDropDown(anchor)
    }

    /**
     * customerType comes from item.value; choosing the all-customers option restores the tab's
     * default label.
     */
    private fun showTypeFilter(anchor: View = this) {
        mOnFilterResultListener?.beforeClick()
        findViewById<FilterNavigation>(R.id.mNavType).isSelected = true
        if (mTypeFilterPopupWindow == null) {
            mTypeFilterPopupWindow = TypeFilterPopupWindow(mContext)
            mTypeFilterPopupWindow?.setOnDismissListener { findViewById<FilterNavigation>(R.id.mNavType).isSelected = false }
            mTypeFilterPopupWindow?.setOnTypeSelectedListener(object : OnSortSelectedListener {
                override fun onSelected(item: Item) {
                    params.customerType = item.value as Int
                    if (item.title == "全部客户") {
                        findViewById<FilterNavigation>(R.id.mNavType).init("类型")
                    } else {
                        findViewById<FilterNavigation>(R.id.mNavType).setText(item.title)
                    }
                    onFilterResult()
                }
            })
        }
        mTypeFilterPopupWindow?.showAsDropDown(anchor)
    }

    /**
     * Unlike the region tab, this calls beforeClick before its houseType check, so the listener is
     * notified even when no popup opens.
     */
    private fun showDemandSortFilter(anchor: View = this) {
        mOnFilterResultListener?.beforeClick()
        if (!::houseType.isInitialized) {
            return
        }

        // The cached sort for this house type sets the icon before the popup opens. When the popup
        // already exists, the icon is set again from params.orderBy.
        val sortType = DemandSortCache.getSortType(houseType)
        setSortStatus(sortType)

        if (mDemandSortFilterPopupWindow == null) {
            mDemandSortFilterPopupWindow = SortFilterPopupWindow(mContext)
            mDemandSortFilterPopupWindow?.setHouseType(houseType)
            // Both the icon and onDismissListener take params.orderBy, so a dismiss without a
            // selection reports the unchanged order.
            mDemandSortFilterPopupWindow?.setOnDismissListener {
                setSortStatus(params.orderBy)
                onDismissListener?.invoke(params.orderBy)
            }
            mDemandSortFilterPopupWindow?.setOnSortSelectedListener(object : OnSortSelectedListener {
                override fun onSelected(item: Item) {
                    // value为排序选项列表，tag为选中下标
                    params.orderBy = (item.value as ArrayList<Item>)[item.tag as Int].value as Int
                    // Cached per house type, so initFilterNavigation and the next open of this
                    // popup read the choice back.
                    DemandSortCache.updateSortType(houseType, params.orderBy)
                    onFilterResult()
                }
            })
        } else {
            // Repeated on reuse so that a popup built earlier follows the house type from a later
            // setFilterParams.
            mDemandSortFilterPopupWindow?.setHouseType(houseType)
            setSortStatus(params.orderBy)
        }
        mDemandSortFilterPopupWindow?.showAsDropDown(anchor)
    }

    /**
     * Any non-zero sort type lights the icon and 0 clears it; for example, 3 selects and 0, the
     * value clear writes, deselects.
     */
    fun setSortStatus(type: Int) {
        findViewById<ImageView>(R.id.ivSortFilter).isSelected = type != 0
    }

    /**
     * Checks params before calling beforeClick, so a tap before setFilterParams does nothing at
     * all. The popup receives params and type when it is built.
     */
    private fun showDemandRegionFilter() {
        if (!::params.isInitialized) {
            return
        }
        mOnFilterResultListener?.beforeClick()
        findViewById<FilterNavigation>(R.id.mNavRegion).isSelected = true
        if (mRegionFilterPopupWindow == null) {
            mRegionFilterPopupWindow = RegionFilterPopupWindow(mContext, params, type)
            mRegionFilterPopupWindow?.setOnDismissListener { findViewById<FilterNavigation>(R.id.mNavRegion).isSelected = false }
            mRegionFilterPopupWindow?.setOnRegionSelectedListener(object : OnRegionSelectedListener {
                override fun onSelected(district: Item, plate: Item?) {
                    // Label rule: the no-limit district restores the default label; a district
                    // without a plate shows the district; a plate shows its own title, unless it
                    // is the no-limit option, in which case the district is shown.
                    if (district.title == "不限") {
                        findViewById<FilterNavigation>(R.id.mNavRegion).init("区域")
                    } else if (plate == null) {
                        findViewById<FilterNavigation>(R.id.mNavRegion).setText(district.title)
                    } else {
                        findViewById<FilterNavigation>(R.id.mNavRegion).setText(if (plate.title == "不限") district.title else plate.title)
                    }
                    params.pKDistrict = district.value as String
                    // A missing plate sets pKBlock to an empty string instead of keeping the
                    // previous block.
                    params.pKBlock = if (plate != null) plate.value as String else ""
                    onFilterResult()
                }
            })
        }
        mRegionFilterPopupWindow?.showAsDropDown(this)
    }

    fun setOnFilterResultListener(listener: OnFilterResultListener) {
        mOnFilterResultListener = listener
    }

    /**
     * Writes sort 0 to the cache, empties the map through resetMap, restores labels and clears the
     * selection in each popup already built; popups not yet built are skipped by the safe calls.
     * No onResult is sent from here.
     */
    fun clear() {
        DemandSortCache.updateSortType(houseType, 0)
        params.resetMap()
        initFilterNavigation()
        mRegionFilterPopupWindow?.clearSelected()
        mTypeFilterPopupWindow?.clearSelected()
        mSpecialFilterPopupWindow?.clearSelected()
        mDemandSortFilterPopupWindow?.clearSelected()
    }

    private fun onFilterResult() {
        mOnFilterResultListener?.onResult(params)
    }

    /**
     * After this, results from the more screen are no longer received, and any tapped tab builds a
     * new popup.
     */
    fun release() {
        mRegionFilterPopupWindow = null
        mTypeFilterPopupWindow = null
        mSpecialFilterPopupWindow = null
        mDemandSortFilterPopupWindow = null

        EventBus.getDefault().unregister(this)

    }

    /**
     * Drops the popups but keeps the EventBus subscription, so the next tap rebuilds each popup
     * with the current params and type.
     */
    fun initFilter() {
        mRegionFilterPopupWindow = null
        mTypeFilterPopupWindow = null
        mSpecialFilterPopupWindow = null
        mDemandSortFilterPopupWindow = null
    }

    /**
     * Public way to open the sort popup under a view other than this bar.
     */
    fun clickSortFilter(anchor: View) {
        showDemandSortFilter(anchor)
    }

    /**
     * Runs on the main thread because it updates views. An event is used only when both house type
     * and source type match. Its values are copied into the existing map object through
     * getValueFrom instead of replacing it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun filterMoreResultEvent(event: FilterMoreResultEvent) {
        if (houseType == event.houseType && sourceType == event.sourceType) {
            params.getValueFrom(event.params)
            if (TextUtils.isEmpty(event.selectedItemStr)) {
                findViewById<FilterNavigation>(R.id.mNavMore).init("更多")
            } else {
                // selectedItemStr is comma-separated: "a" or "a,b" shows "a", while "a,b,c" shows
                // the multi-choice label.
                val split = event.selectedItemStr.split(",")
                findViewById<FilterNavigation>(R.id.mNavMore).setText(if (split.size > 2) "多选" else split[0])
                findViewById<FilterNavigation>(R.id.mNavMore).isSelected = false
            }
            onFilterResult()
        }
    }
}
