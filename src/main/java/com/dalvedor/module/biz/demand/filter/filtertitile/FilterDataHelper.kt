/*
 * Builds the flat list of filter rows for the demand filter screen from the query parameters
 * already in use, so that each option matching the current query shows as selected. handleData
 * stores the parameters, picks a builder chain by house type and returns the shared items list.
 * Each add step appends a FilterCategory header, usually followed by the grid, price or time-range
 * row carrying the same numeric tag, so the list alternates header and content. The call order
 * inside each chain is the order the rows appear. Matching entries from FilterDemandData,
 * FilterData and DataCache are marked in place by setting isSelect, and some have their title
 * changed.
 */
package com.dalvedor.module.biz.demand.filter.filtertitile

import android.text.TextUtils
import com.dalvedor.module.biz.demand.filter.adapter.FilterPrice
import com.dalvedor.module.biz.demand.filter.adapter.FilterTrackingTime
import com.dalvedor.module.biz.demand.filter.adapter.FilterTrackingTimeViewBinder
import com.dalvedor.module.biz.demand.filter.model.FilterCategory
import com.dalvedor.module.biz.demand.filter.model.FilterGridSelected
import com.dalvedor.module.biz.demand.filter.model.MultiGridSelected
import com.dalvedor.module.biz.house.filter.common.FilterData
import com.dalvedor.module.sdk.app.DataCache
import com.dalvedor.module.sdk.domain.model.HouseDemandListQueryMap
import com.dalvedor.module.sdk.domain.model.HouseType
import com.dalvedor.module.sdk.net.apis.house.Item
import com.dalvedor.module.sdk.setting.Session

class FilterDataHelper {

    /**
     * Filled by the add steps and never cleared, so a second handleData call on the same instance
     * appends another full set of rows to the list already returned; with() gives a fresh instance
     * for each build.
     */
    private val items: MutableList<Any> = ArrayList()
    private lateinit var params: HouseDemandListQueryMap
    private var houseType: HouseType? = null

    /**
     * New and Second share one builder chain. Any other house type adds nothing, so a fresh
     * instance returns an empty list.
     */
    fun handleData(houseType: HouseType, params: HouseDemandListQueryMap): List<Any> {
        this.houseType = houseType
        this.params = params
        when (houseType) {
            HouseType.New -> addSecondHouseFilterItem()
            HouseType.Second -> addSecondHouseFilterItem()
            HouseType.Rent -> addRentHouseFilterItem()
            else -> {
            }
        }
        return items
    }

    //新房 二手房


    private fun addSecondHouseFilterItem() {
        addBrokerItem()
        addRelatedItem()
        addStatusItem()
        addVisitProgressItem()
        addTrackingItem()
        addTrackingTimeItem()
        addPriceItem()
        addRoomItem()
        addHallItem()
        addToiletItem()
        addTypeItem()
        addTagsItem()
        addSourceItem()
    }

    //租房
    private fun addRentHouseFilterItem() {
        addBrokerItem()
        addRelatedItem()
        addStatusItem()
        addRentTypeItem()
        addVisitProgressItem()
        addTrackingItem()
        addTrackingTimeItem()
        addRentPriceItem()
        addRoomItem()
        addHallItem()
        addToiletItem()
        addTypeItem()
        addTagsItem()
        addSourceItem()
    }

    //经纪人
    private fun addBrokerItem() {
        var categoryItem: Item? = null
        val brokerItems = FilterDemandData.getFastBrokerList()
        // There is no break here, so when several fast-list items match, the last one wins. The
        // tag-16 item is renamed and selected only when pKUser equals the session user. An empty
        // pKUser instead takes the default for tag 16 and leaves the item untouched.
        for (item in brokerItems) {
            if (item.tag == 16) {
                if (params.pKUser == "") {
                    categoryItem = FilterDemandData.getDefaultValue(16)
                } else if (params.pKUser == Session.getPKUser()) {
                    item.title = "只看自己"
                    item.isSelect = true
                    categoryItem = item
                }
            } else if (item.tag == 20) {
                if (params.isRelevantVisitor == 1) {
                    item.title = "已关联访客"
                    item.isSelect = true
                    categoryItem = item
                }
            }
        }
        // Fallback for a pKUser that is neither empty nor the session user: scan the full broker
        // list, where the last item whose value matches becomes the header. The grid below still
        // shows only the fast list, and the header stays null if nothing matches.
        if (categoryItem == null) {
            val brokerList = FilterDemandData.getBrokerList()
            for (item in brokerList) {
                if (params.pKUser == item.value) {
                    categoryItem = item
                }
            }
        }
        items.add(FilterCategory("经纪人", categoryItem, 16))
        items.add(FilterGridSelected(brokerItems, 16))
    }

    //相关方
    private fun addRelatedItem() {
        // The default item is overwritten only when both businessName and
        // pkAchievementShareRatioSettingNew are non-empty. Otherwise the header keeps the default,
        // or an empty Item if no default exists.
        val categoryItem = FilterDemandData.getDefaultValue(32) ?: Item("", "")
        if (!TextUtils.isEmpty(params.businessName)) {
            if (!TextUtils.isEmpty(params.pkAchievementShareRatioSettingNew)) {
                categoryItem.title = params.businessName
                categoryItem.value = params.pkAchievementShareRatioSettingNew ?: ""
            }
        }
        items.add(FilterCategory("相关方", categoryItem, 32))
    }

    //状态
    private fun addStatusItem() {
        // The titles allowed into the grid depend on params.type: type 0 gets the first set, and
        // every other type gets the second.
        val arr = if (params.type == 0) arrayOf(
            "正常", "急求", "成交",
            "暂缓"
        ) else arrayOf("正常", "急求", "刚需", "投资")

        val demandStatusList = FilterDemandData.getDemandStatusList(params.type)
        // A demandState of -2 takes the tag-17 default, and the loop below then selects nothing
        // because categoryItem is already set.
        var categoryItem =
            if (params.demandState == -2)
                FilterDemandData.getDefaultValue(17)
            else null

        val flexboxItems = ArrayList<Item>()
        for (item in demandStatusList) {
            // Only the first value match is selected. The rename runs before the title check
            // below, so a matched "状态不限" item becomes "不限", matches nothing in arr and is left out
            // of the grid while still serving as the header.
            if (categoryItem == null && item.value == params.demandState) {
                if (item.title == "状态不限") item.title = "不限"
                item.isSelect = true
                categoryItem = item
            }
            // Grid order follows demandStatusList, not arr, and each item is added at most once
            // because the titles in arr are distinct.
            for (s in arr) {
                if (item.title == s) {
                    flexboxItems.add(item)
                }
            }
        }
        items.add(FilterCategory("状态", categoryItem, 17))
        items.add(FilterGridSelected(flexboxItems, 17))

    }

    //方式 租房
    private fun addRentTypeItem() {
        var categoryItem: Item? = null
        val demandRentList = FilterDemandData.getDemandRentList()
        // The first item whose value equals rentType is selected. With no match the header is null
        // and no grid item is marked. The visit-progress and tracking steps below follow the same
        // rule.
        for (item in demandRentList) {
            if (item.value == params.rentType) {
                item.isSelect = true
                categoryItem = item
                break
            }
        }
        items.add(FilterCategory("方式", categoryItem, 18))
        items.add(FilterGridSelected(demandRentList, 18))
    }

    //带看进度
    private fun addVisitProgressItem() {
        var categoryItem: Item? = null
        val visitProgressList = FilterDemandData.getVisitProgressList()
        for (item in visitProgressList) {
            if (item.value == params.visitProgress) {
                item.isSelect = true
                categoryItem = item
                break
            }
        }
        items.add(FilterCategory("带看进度", categoryItem, 19))
        items.add(FilterGridSelected(visitProgressList, 19))
    }

    //跟进
    private fun addTrackingItem() {
        var categoryItem: Item? = null
        val trackingTypeList = FilterDemandData.geTrackingTypeList()
        for (item in trackingTypeList) {
            if (item.value == params.trackingTimeType) {
                item.isSelect = true
                categoryItem = item
                break
            }
        }
        items.add(FilterCategory("跟进", categoryItem, 20))
        items.add(FilterGridSelected(trackingTypeList, 20))
    }

    //跟进时间
    private fun addTrackingTimeItem() {
        if (params.startTrackingTime == "") params.startTrackingTime = ""
        if (params.endTrackingTime == "") params.endTrackingTime = ""
        // The tag is chosen from params.type: 0 gives TRACKING_TAG1, 1 gives TRACKING_TAG2, and
        // any other value gives TRACKING_TAG3. The header and the time-range row share that tag.
        val tag = if (params.type == 0) {
            FilterTrackingTimeViewBinder.TRACKING_TAG1
        } else if (params.type == 1) {
            FilterTrackingTimeViewBinder.TRACKING_TAG2
        } else {
            FilterTrackingTimeViewBinder.TRACKING_TAG3
        }
        items.add(FilterCategory("跟进时间", null, tag))
        items.add(FilterTrackingTime(params.startTrackingTime, params.endTrackingTime, tag))
    }

    //价格
    private fun addPriceItem() {
        if (params.minPrice == 0.0) params.minPrice = 0.0
        if (params.maxPrice == 0.0) params.maxPrice = 0.0
        items.add(FilterCategory("价格", null, 23))
        // The price row is built from the raw min and max values, with no range check here.
        items.add(FilterPrice(params.minPrice, params.maxPrice, 23))
    }

    //月租
    private fun addRentPriceItem() {
        if (params.minPrice == 0.0) params.minPrice = 0.0
        if (params.maxPrice == 0.0) params.maxPrice = 0.0
        items.add(FilterCategory("月租", null, 22))
        // Rent uses the same minPrice and maxPrice fields as the sale price row, and tells them
        // apart only by tag 22.
        items.add(FilterPrice(params.minPrice, params.maxPrice, 22))
    }

    //户型室
    private fun addRoomItem() {
        val roomItems = FilterDemandData.getRoomList()
        var categoryItem: Item? = null
        // An empty roomCounts shows the header as an unrestricted item with an empty value, and no
        // grid item is selected.
        if (TextUtils.isEmpty(params.roomCounts)) {
            categoryItem = Item("不限", "")
        } else {
            val roomCon = params.roomCounts
            // The value is split on commas with no trimming, so a part such as " 2" never matches.
            // Each item whose value text equals a part is selected.
            val roomArr = roomCon.split(",")
            for (item in roomItems) {
                for (s in roomArr) {
                    if (item.value.toString() == s) {
                        // The header becomes a real item only when exactly one part was given. For
                        // example, "3" selects the item with value 3 and uses it as the header.
                        if (roomArr.size == 1) {
                            categoryItem = item
                        }
                        item.isSelect = true
                    }
                }
            }
            // This covers several parts, or a single part that matches no item. For example, "1,2"
            // selects both items and makes the header "户型多选" with value "1,2".
            if (categoryItem == null) {
                categoryItem = Item("户型多选", params.roomCounts)
            }
        }
        items.add(FilterCategory("室", categoryItem, 24))
        items.add(MultiGridSelected(roomItems, 24))
    }

    //户型厅
    private fun addHallItem() {
        val hallItems = FilterDemandData.getHallList()
        var categoryItem: Item? = null
        // Follows the same rules as rooms, applied to hallCounts under tag 33.
        if (TextUtils.isEmpty(params.hallCounts)) {
            categoryItem = Item("不限", "")
        } else {
            val hallCon = params.hallCounts
            val hallArr = hallCon.split(",")
            for (item in hallItems) {
                for (s in hallArr) {
                    if (item.value.toString() == s) {
                        if (hallArr.size == 1) {
                            categoryItem = item
                        }
                        item.isSelect = true
                    }
                }
            }
            if (categoryItem == null) {
                categoryItem = Item("户型多选", params.hallCounts)
            }
        }
        items.add(FilterCategory("厅", categoryItem, 33))
        items.add(MultiGridSelected(hallItems, 33))
    }

    //户型卫
    private fun addToiletItem() {
        val toiletItems = FilterDemandData.getToiletList()
        var categoryItem: Item? = null
        // Follows the same rules as rooms, applied to toiletCounts under tag 34.
        if (TextUtils.isEmpty(params.toiletCounts)) {
            categoryItem = Item("不限", "")
        } else {
            val toiletCon = params.toiletCounts
            val toiletArr = toiletCon.split(",")
            for (item in toiletItems) {
                for (s in toiletArr) {
                    if (item.value.toString() == s) {
                        if (toiletArr.size == 1) {
                            categoryItem = item
                        }
                        item.isSelect = true
                    }
                }
            }
            if (categoryItem == null) {
                categoryItem = Item("户型多选", params.toiletCounts)
            }
        }
        items.add(FilterCategory("卫", categoryItem, 34))
        items.add(MultiGridSelected(toiletItems, 34))
    }

    //类型
    private fun addTypeItem() {
        val houseTypeItems = FilterData.getHouseTypeList()
        var categoryItem: Item? = null
        if (TextUtils.isEmpty(params.pkBuildingTypes)) {
            categoryItem = Item("不限", "")
        } else {
            val typeCon = params.pkBuildingTypes
            val typeArr = typeCon.split(",")
            // Selection runs over the full type list before filtering, so a selected type beyond
            // the first four is marked but not shown in the grid. The header is still built from
            // the full match.
            for (item in houseTypeItems) {
                for (s in typeArr) {
                    if (item.value.toString() == s) {
                        if (typeArr.size == 1) {
                            categoryItem = item
                        }
                        item.isSelect = true
                    }
                }
            }
            if (categoryItem == null) {
                categoryItem = Item("类型多选", params.pkBuildingTypes)
            }
        }
        //去掉不限
        val flexboxItems = ArrayList<Item>()
        for (item in houseTypeItems) {
            if (item.title != "不限")
                flexboxItems.add(item)
        }
        //集合大于4，只取前4个
        val gridItems = if (flexboxItems.size > 4) {
            // subList returns a view backed by flexboxItems rather than a copy, capped to the
            // first four remaining items.
            flexboxItems.subList(0, 4)
        } else {
            flexboxItems
        }
        items.add(FilterCategory("类型", categoryItem, 35))
        items.add(MultiGridSelected(gridItems, 35))
    }

    //标签
    private fun addTagsItem() {
        val tagsItems = FilterDemandData.getTagsList()
        var categoryItem: Item? = null
        if (TextUtils.isEmpty(params.pkDemandTags)) {
            categoryItem = Item("不限", "")
        } else {
            val tagsCon = params.pkDemandTags
            val tagsArr = tagsCon.split(",")
            // Follows the same matching as the type step: every matching tag is selected, and a
            // single part becomes the header.
            for (item in tagsItems) {
                for (s in tagsArr) {
                    if (item.value.toString() == s) {
                        if (tagsArr.size == 1) {
                            categoryItem = item
                        }
                        item.isSelect = true
                    }
                }

            }
            //不是单选时
            if (categoryItem == null) {
                categoryItem = Item("标签多选", params.pkDemandTags)
            }
        }
        //去掉不限
        val flexboxItems = ArrayList<Item>()
        for (item in tagsItems) {
            if (item.title != "不限")
                flexboxItems.add(item)
        }
        //集合大于4，只取前4个
        val gridItems = if (flexboxItems.size > 4) {
            flexboxItems.subList(0, 4)
        } else {
            flexboxItems
        }
        items.add(FilterCategory("标签", categoryItem, 25))
        items.add(MultiGridSelected(gridItems, 25))
    }

    //来源
    private fun addSourceItem() {
        val sourceItems = DataCache.getSources()
        val signItems = DataCache.getDefaultSources()
        var categoryItem: Item? = null
        // The source list is searched first and the default-source list second. A match in the
        // second list overrides the header taken from the first, and both matched items stay
        // selected.
        for (item in sourceItems) {
            if (item.value == params.businessSource) {
                item.isSelect = true
                categoryItem = item
                break
            }
        }
        for (item in signItems) {
            if (item.value == params.businessSource) {
                item.isSelect = true
                categoryItem = item
                break
            }
        }
        items.add(FilterCategory("来源", categoryItem, 36))
        // Only the default-source list becomes the grid. A source found only in
        // DataCache.getSources() sets the header but appears nowhere in the grid.
        items.add(FilterGridSelected(signItems, 36))
    }

    companion object {
        fun with(): FilterDataHelper {
            return FilterDataHelper()
        }
    }
}
