/*
 * Shows a bar with two filter buttons, one for region and one for topic type, that open dropdown
 * popups below the bar. Each choice is written into the shared topicRequest, and onSelectListener
 * is called with it. Each popup is built on its first click and then reused. reset() puts back the
 * default labels and drops both cached popups, so the next click builds fresh ones.
 */
package com.dalvedor.soft.android.alliance

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.PopupWindow

import com.dalvedor.module.biz.house.filter.interf.OnRegionSelectedListener
import com.dalvedor.module.biz.house.filter.widget.RegionFilterPopupWindow
import com.dalvedor.module.sdk.domain.model.HouseListQueryMap
import com.dalvedor.module.sdk.net.apis.house.Item
import com.dalvedor.module.sdk.ui.filter.FilterNavigation
import com.dalvedor.soft.android.Presentation.R

class TopicTypeLayout : FrameLayout {
    private var mRegionFilterPopupWindow: RegionFilterPopupWindow? = null
    private var mTopicTypeFilterPopup: TopicTypePop? = null

    lateinit var filterRegion:FilterNavigation

    lateinit var filterType: FilterNavigation
    /**
     * The one request object that both popups change. onSelectListener gets this same instance
     * after every choice.
     */
    var topicRequest: TopicRequest = TopicRequest()
    val houseListQueryMap = HouseListQueryMap()
    /**
     * Called after every confirmed choice from either popup, with the region or topic type already
     * written into topicRequest.
     */
    var onSelectListener:((TopicRequest)-> Unit)?=null

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView()
    }

    /**
     * Runs from every constructor. The inflate must come first, because the lateinit filters are
     * looked up from the inflated views, and reset() calls them.
     */
    private fun initView() {
        LayoutInflater.from(context).inflate(R.layout.layout_topic_type_filter, this)
        filterRegion = findViewById(com.dalvedor.module.biz.mine.R.id.nav_item_area)
        filterType = findViewById(R.id.nav_item_type)
        filterRegion.setOnClickListener {
            showHouseRegionFilter()
        }
        filterType.setOnClickListener {
            showFilterType()
        }
       reset()
    }
    /**
     * Only the labels, highlight and cached popups change here. topicRequest keeps its district
     * and topic type.
     */
    fun reset(){
        filterRegion.init("区域")
        filterType.init("类型")
        filterRegion.setSelected(false)
        filterType.setSelected(false)
        mRegionFilterPopupWindow = null
        mTopicTypeFilterPopup=null
    }
    private fun showHouseRegionFilter() {
        filterRegion.setSelected(true)
        // Copied before every show, not only on creation, because the popup was built with this
        // same houseListQueryMap instance.
        houseListQueryMap.pkDistrict = topicRequest.pkDistrict
        if (mRegionFilterPopupWindow == null) {
            mRegionFilterPopupWindow = RegionFilterPopupWindow(context, houseListQueryMap, 1, 2)
            mRegionFilterPopupWindow!!.setOnDismissListener(
                PopupWindow.OnDismissListener {
                    filterRegion.setSelected(false)
                })
            mRegionFilterPopupWindow!!.setOnRegionSelectedListener(object : OnRegionSelectedListener {
                // Example: district "不限" gives the label "区域" and the fixed empty district.
                // District A with plate "不限" gives label A. District A with plate B gives label B.
                override fun onSelected(district: Item, plate: Item?) {
                    var isDefaultAll = false
                    if (district.title == "不限") {
                        filterRegion.init("区域")
                        isDefaultAll = true
                    } else if (plate == null) {
                        filterRegion.setText(district.title)
                    } else {
                        filterRegion.setText(if (plate.title == "不限") district.title else plate.title)
                    }
                    if (isDefaultAll) {
                        // empty GUID: no district selected
                        topicRequest.pkDistrict = "00000000-0000-0000-0000-000000000000"
                    } else {
                        // The district's value must be a String, or this cast throws.
                        topicRequest.pkDistrict = district.value as String
                    }
                    onSelectListener?.invoke(topicRequest)
                }
            })
        }
        mRegionFilterPopupWindow!!.showAsDropDown(this)
    }

    /**
     * The type popup gets topicRequest on creation. Its callback sets topicType, puts the chosen
     * title on the button and notifies the listener.
     */
    private fun showFilterType() {
        if (mTopicTypeFilterPopup == null) {
            mTopicTypeFilterPopup = TopicTypePop(context, topicRequest)

            mTopicTypeFilterPopup!!.onSelectListener = { i, title ->
                topicRequest.topicType = i
                filterType.init(title)
                onSelectListener?.invoke(topicRequest)
            }
        }
        mTopicTypeFilterPopup!!.showAsDropDown(this)
    }

}
