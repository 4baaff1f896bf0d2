/*
 * Filter bar with four dropdown filters, each backed by its own popup window and its own
 * navigation item in the inflated layout. Clicking an item opens its popup below the whole bar.
 * Choosing an option deselects the item, relabels it, stores the option's value in the matching
 * field and reports all four current values through onFilterResultListener. initData seeds the
 * fields and popups from a response and reports once, so the listener should be set before calling
 * it.
 */
package com.dalvedor.soft.android.shortvideo.filter.filtertitile

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.dalvedor.module.sdk.domain.model.video.res.VRFilterRes
import com.dalvedor.module.sdk.ui.filter.FilterNavigation
import com.dalvedor.module_common.utils.setOnShakeLessClickListener
import com.dalvedor.soft.android.presentation.R
import com.dalvedor.soft.android.shortvideo.filter.pop.FilterPopupWindow

/**
 *@describe: VR筛选
 */
class VRFilterLayout @JvmOverloads constructor(
        private val mContext: Context,
        attrs: AttributeSet,
        defStyleAttr: Int = 0 )
    : LinearLayout(mContext, attrs, defStyleAttr
) {
    /**
     * There is one popup per filter, and initView wires each one to a single navigation item.
     */
    private val typeFilterPopupWindow = FilterPopupWindow(mContext)
    private val houseFilterPopupWindow = FilterPopupWindow(mContext)
    private val shotStatusFilterPopupWindow = FilterPopupWindow(mContext)
    private val listTypeFilterPopupWindow = FilterPopupWindow(mContext)
    /**
     * Current value for each filter. All four are sent together on every change, so the listener
     * always sees the full combination rather than only the one that changed.
     */
    private var houseType = 0
    private var isMyHouse = 0
    private var shotStatus = 0
    private var listType = 0
    /**
     * Receives house type, my-house flag, shot status and list type, in that order. While it is
     * null, results are dropped.
     */
    var onFilterResultListener: ((houseType: Int, isMyHouse: Int, shotStatus: Int, listType: Int) -> Unit)? = null

    init {
        initView()
    }

    private fun initView() {
        LayoutInflater.from(mContext).inflate(com.dalvedor.soft.android.Presentation.R.layout.layout_filter, this)

        // The init callback only relabels the item. It does not change the stored value or notify
        // the listener.
        typeFilterPopupWindow.onFilterInitListener = {
            this@VRFilterLayout.findViewById<FilterNavigation>(R.id.filterType).init(it.label)
        }
        // A selection clears the item's selected state before relabeling it. It then updates
        // houseType and fires the listener with the other three values as they currently stand.
        typeFilterPopupWindow.onFilterSelectListener = {
            this@VRFilterLayout.findViewById<FilterNavigation>(R.id.filterType).isSelected = false
            this@VRFilterLayout.findViewById<FilterNavigation>(R.id.filterType).init(it.label)
            houseType = it.value
            onFilterResultListener?.invoke(houseType, isMyHouse, shotStatus, listType)
        }
        houseFilterPopupWindow.onFilterInitListener = {
            findViewById<FilterNavigation>(R.id.filterHouse).init(it.label)
        }
        houseFilterPopupWindow.onFilterSelectListener = {
            findViewById<FilterNavigation>(R.id.filterHouse).isSelected = false
            findViewById<FilterNavigation>(R.id.filterHouse).init(it.label)
            isMyHouse = it.value
            onFilterResultListener?.invoke(houseType, isMyHouse, shotStatus, listType)
        }
        shotStatusFilterPopupWindow.onFilterInitListener = {
            findViewById<FilterNavigation>(R.id.filterShotStatus).init(it.label)
        }
        shotStatusFilterPopupWindow.onFilterSelectListener = {
            findViewById<FilterNavigation>(R.id.filterShotStatus).isSelected = false
            findViewById<FilterNavigation>(R.id.filterShotStatus).init(it.label)
            shotStatus = it.value
            onFilterResultListener?.invoke(houseType, isMyHouse, shotStatus, listType)
        }
        listTypeFilterPopupWindow.onFilterInitListener = {
            findViewById<FilterNavigation>(R.id.filterListType).init(it.label)
        }
        listTypeFilterPopupWindow.onFilterSelectListener = {
            findViewById<FilterNavigation>(R.id.filterListType).isSelected = false
            findViewById<FilterNavigation>(R.id.filterListType).init(it.label)
            listType = it.value
            onFilterResultListener?.invoke(houseType, isMyHouse, shotStatus, listType)
        }
        // Each popup anchors to this layout rather than to the clicked item, so all four drop down
        // from the same position.
        findViewById<FilterNavigation>(R.id.filterType).setOnShakeLessClickListener {
            typeFilterPopupWindow.showAsDropDown(this)
        }
        findViewById<FilterNavigation>(R.id.filterHouse).setOnShakeLessClickListener {
            houseFilterPopupWindow.showAsDropDown(this)
        }
        findViewById<FilterNavigation>(R.id.filterShotStatus).setOnShakeLessClickListener {
            shotStatusFilterPopupWindow.showAsDropDown(this)
        }
        findViewById<FilterNavigation>(R.id.filterListType).setOnShakeLessClickListener {
            listTypeFilterPopupWindow.showAsDropDown(this)
        }
    }

    /**
     * The first entry of each list becomes that filter's default value. An empty list therefore
     * throws an index exception here, before any popup is filled.
     */
    fun initData(res: VRFilterRes) {
        houseType = res.house_types[0].value
        isMyHouse = res.is_my_houses[0].value
        shotStatus = res.shot_status[0].value
        listType = res.list_types[0].value
        // Popups are filled only after all four fields are set, so a popup's callbacks that read
        // the fields see consistent defaults.
        typeFilterPopupWindow.initData(res.house_types)
        houseFilterPopupWindow.initData(res.is_my_houses)
        shotStatusFilterPopupWindow.initData(res.shot_status)
        listTypeFilterPopupWindow.initData(res.list_types)
        // Fires once with the defaults even though the user has not selected anything. A listener
        // assigned after this call misses it.
        onFilterResultListener?.invoke(houseType, isMyHouse, shotStatus, listType)

    }

}
