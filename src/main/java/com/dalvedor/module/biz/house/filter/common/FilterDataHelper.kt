/*
 * Turns the current house-list query into the ordered rows of a filter panel, so that each row
 * shows what is already chosen. handleData stores the house type and the query map, then calls one
 * of two builders, and each builder runs a fixed sequence of add methods. Most add methods append
 * a FilterCategory header (a title, the chosen Item or null, and a numeric tag) followed by a grid
 * or range model with the same tag, so the two stay paired by position and tag. Selection is shown
 * by setting isSelect on Items taken from FilterData or DataCache. Some methods also write
 * normalised values back into the query map. The items list only grows, so one instance from
 * with() serves one handleData call.
 */
package com.dalvedor.module.biz.house.filter.common

import android.text.TextUtils
import com.dalvedor.module.biz.house.filter.model.FilterArea
import com.dalvedor.module.biz.house.filter.model.FilterCategory
import com.dalvedor.module.biz.house.filter.model.FilterEndTime
import com.dalvedor.module.biz.house.filter.model.FilterFloor
import com.dalvedor.module.biz.house.filter.model.FilterFloorTotal
import com.dalvedor.module.biz.house.filter.model.FilterGridSelected
import com.dalvedor.module.biz.house.filter.model.MultiGridSelected
import com.dalvedor.module.sdk.app.DataCache
import com.dalvedor.module.sdk.domain.model.HouseListQueryMap
import com.dalvedor.module.sdk.domain.model.HouseType
import com.dalvedor.module.sdk.net.SendSystemMessageToUser
import com.dalvedor.module.sdk.net.apis.house.Item
import com.dalvedor.module.sdk.setting.CompanySettings
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.setting.VipAccountHelper

/**
 * Holds the inputs of one handleData call so the private add methods can read them without taking
 * parameters.
 */
class FilterDataHelper {
    /**
     * Only addDelegateItem reads this field, to pick the delegate list for the house type.
     */
    private var houseType: HouseType? = null//房源类型
    /**
     * Every add method dereferences this with !!, so handleData must assign it before any builder
     * runs.
     */
    private var params: HouseListQueryMap? = null//筛选



    /**
     * Mixed row models (FilterCategory, grids, range models) in display order. It is appended to
     * and never cleared, and the same list instance is returned to the caller.
     */
    private val items = mutableListOf<Any>()

    /**
     * Returns the live items list, not a copy. A HouseType with no branch adds nothing, so a fresh
     * instance returns an empty list for it.
     */
    fun handleData(houseType: HouseType, params: HouseListQueryMap): List<Any> {
        this.houseType = houseType
        this.params = params

        when (houseType) {
            // New and Second houses share the sale builder, so they get identical rows.
            HouseType.New -> addSecondHouseFilterItem()
            HouseType.Second -> addSecondHouseFilterItem()
            HouseType.Rent -> addRentHouseFilterItem()
            else -> {
            }
        }

        return items
    }

    /**
     * Builds the sale rows. Compared with rent, it adds room, hall and toilet counts, the sale pay
     * type and house age, and leaves out area and end time. The region and group rows appear only
     * when the company settings enable them. Department and broker always appear.
     */
    private fun addSecondHouseFilterItem() {
        if (CompanySettings.getInstance().EnableRegion) {
            addRegionItem()
        }
        addDepartmentItem()
        if (CompanySettings.getInstance().EnableGroup) {
            addGroupItem()
        }
        addBrokerItem()
        addRelatedItem()
        addMicroStationItem()
        addStatusItem()
        addPropertyItem()
        addFeaturesItem()
        addFloorItem()
        addFloorTotalItem()
        addRoomItem()
        addHallItem()
        addToiletItem()
        addTowardItem()
        addDecorateItem()
        addTypeItem()
        addHouseTagsItem()
        addDelegateItem()
        addPayTypeItem()
        addHouseAgeItem()
        addSourceItem()
        addHouseStructureItem()
        addOwnerShipItem()
    }

    /**
     * Builds the rent rows. Compared with sale, it adds area and end time, uses the rent pay-type
     * list under the same tag 40, and drops room/hall/toilet and house age.
     */
    private fun addRentHouseFilterItem() {
        if (CompanySettings.getInstance().EnableRegion) {
            addRegionItem()
        }
        addDepartmentItem()
        if (CompanySettings.getInstance().EnableGroup) {
            addGroupItem()
        }
        addBrokerItem()
        addRelatedItem()
        addMicroStationItem()
        addStatusItem()
        addPropertyItem()
        addFeaturesItem()
        addFloorItem()
        addFloorTotalItem()
        addAreaItem()
        addTowardItem()
        addDecorateItem()
        addTypeItem()
        addHouseTagsItem()
        addEndTimeItem()
        addDelegateItem()
        addRentPayType()
        addSourceItem()
        addHouseStructureItem()
        addOwnerShipItem()
    }

    /**
     * The grid offers the quick broker shortcuts only while no region, department or group is
     * chosen. Otherwise it is empty. The header comes from the shortcut list first and then from
     * the broker list scoped to the chosen organisation. It stays null when neither source matches
     * pkUserOwner.
     */
    private fun addBrokerItem() {
        // For example, with region, department and group all "", the quick list is used. Setting
        // any one of them gives an empty grid, and only the scoped search below can fill the
        // header.
        val brokerList = if (params!!.pkCompanyRegion == "" && params!!.pkCompanyDepartment == "" && params!!.pkCompanyGroup == "")
            FilterData.getFastBrokerList()
        else
            ArrayList()

        var brokerItem: Item? = null

        for (m in brokerList) {
            // For tag 16, an empty owner shows the default header. When the owner is the logged-in
            // user, that shortcut is relabelled "只看自己", marked, and used as the header.
            if (m.tag == 16) {
                if (params!!.pkUserOwner == "") {
                    val myBroker = FilterData.getDefaultValue(16)
                    brokerItem = myBroker
                } else {
                    if (params!!.pkUserOwner == Session.getPKUser()) {
                        m.title = "只看自己"
                        m.isSelect = true
                        brokerItem = m
                    }
                }
            }
            if (m.tag == 17) {
                // Tag 17 is marked only when overdueDays is not -1 and isOverdue is 1. Either
                // condition alone is not enough.
                if (params!!.overdueDays != -1) {
                    if (params!!.isOverdue == 1) {
                        m.isSelect = true
                    }
                }
            }

            if (m.tag == 18) {
                if (params!!.favoriteStatus == 1) {
                    m.isSelect = true
                }
            }
        }
        // Fallback lookup in the organisation-scoped list. There is no break, so if several
        // entries share the owner's value, the last one becomes the header.
        if (brokerItem == null) {
            val brokerList1 = FilterData
                    .getBrokerList(params!!.pkCompanyRegion, params!!.pkCompanyDepartment, params!!.pkCompanyGroup)
            for (m in brokerList1) {
                if (params!!.pkUserOwner == m.value)
                    brokerItem = m
            }
        }

        items.add(FilterCategory("经纪人", brokerItem, 16))
        items.add(MultiGridSelected(brokerList, 16))
    }


    /**
     * Header only, with no grid. The placeholder "请选择" is kept unless both businessName and the
     * share-ratio key are non-empty, in which case they become its title and value.
     */
    private fun addRelatedItem() {
        val relatedItem = Item("请选择", "")

        if (!TextUtils.isEmpty(params!!.businessName) && !TextUtils.isEmpty(params!!.pkAchievementShareRatioSettingNew)) {
            relatedItem.title = params!!.businessName
            relatedItem.value = params!!.pkAchievementShareRatioSettingNew
        }

        items.add(FilterCategory("相关方", relatedItem, 50))
    }

    /**
     * Header only. It starts from the tag-37 default and is replaced by the first region whose
     * value equals pkCompanyRegion.
     */
    private fun addRegionItem() {
        val regionList = FilterData.getRegionList()
        var regionItem: Item? = FilterData.getDefaultValue(37)

        for (region in regionList) {
            if (region.value == params!!.pkCompanyRegion) {
                region.isSelect = true
                regionItem = region
                break
            }
        }

        items.add(FilterCategory("区域", regionItem, 37))
    }

    private fun addDepartmentItem() {
        // Department choices are scoped by the chosen region. The header defaults to the tag-38
        // value when no department matches.
        val departmentList = FilterData.getDepartmentList(params!!.pkCompanyRegion)
        var departmentItem: Item? = FilterData.getDefaultValue(38)

        for (department in departmentList) {
            if (department.value == params!!.pkCompanyDepartment) {
                department.isSelect = true
                departmentItem = department
                break
            }
        }

        items.add(FilterCategory("门店", departmentItem, 38))
    }

    private fun addGroupItem() {
        // Group choices are scoped by both region and department, so a changed region or
        // department can leave pkCompanyGroup unmatched and the default header shown.
        val groupList = FilterData.getGroupList(params!!.pkCompanyRegion, params!!.pkCompanyDepartment)
        var groupItem = FilterData.getDefaultValue(39)

        for (group in groupList) {
            if (group.value == params!!.pkCompanyGroup) {
                group.isSelect = true
                groupItem = group
                break
            }
        }

        items.add(FilterCategory("小组", groupItem, 39))
    }

    /**
     * The row exists only when the micro-station feature is open. Its two fixed entries carry
     * values 1 and 0 and are matched against params.status. Any other status leaves the header
     * null and nothing marked.
     */
    private fun addMicroStationItem() {
        if (VipAccountHelper.isWzOpen()) {
            val microStationList = ArrayList<Item>()
            microStationList.add(Item("已上线", 1))
            microStationList.add(Item("未上线", 0))
            var microStationItem: Item? = null
            for (microStation in microStationList) {
                if (microStation.value == params!!.status) {
                    microStation.isSelect = true
                    microStationItem = microStation
                    break
                }
            }
            items.add(FilterCategory("微站", microStationItem, 34))
            items.add(FilterGridSelected(microStationList, 34))
        }
    }


    /**
     * When businessState is -2, the header is the tag-17 default. Because statusItem is then
     * non-null, the loop never replaces it. Otherwise the first entry with a matching value is
     * marked and becomes the header, and "状态不限" is shortened to "不限".
     */
    private fun addStatusItem() {
        val allStatusList = arrayOf("正常", "推荐", "急售", "急租", "待审")
        val statusList = FilterData.getHouseStatusList(params!!.houseType)
        val statusList_ = ArrayList<Item>()
        // For example, with businessState 3 and an entry (急售, 3), that entry becomes the header
        // and also stays in the grid, since its title is in allStatusList.
        var statusItem: Item? = if (params!!.businessState == -2) FilterData.getDefaultValue(17) else null
        for (status in statusList) {
            if (statusItem == null && status.value == params!!.businessState) {
                if (status.title == "状态不限") status.title = "不限"
                status.isSelect = true
                statusItem = status
            }
            // The grid keeps only entries whose titles appear in allStatusList, in the order of
            // statusList. The header may be an entry the grid does not show.
            for (title in allStatusList) {
                if (status.title == title)
                    statusList_.add(status)
            }
        }
        items.add(FilterCategory("状态", statusItem, 17))
        items.add(FilterGridSelected(statusList_, 17))
    }

    /**
     * The header is the first property whose value equals params.modifier, or null. The grid shows
     * the full property list.
     */
    private fun addPropertyItem() {
        val propertyList = FilterData.getHousePropertyList()
        var propertyItem: Item? = null

        for (property in propertyList) {
            if (property.value == params!!.modifier) {
                property.isSelect = true
                propertyItem = property
                break
            }
        }

        items.add(FilterCategory("性质", propertyItem, 18))
        items.add(FilterGridSelected(propertyList, 18))
    }

    /**
     * The header is searched over the whole list, but the grid shows indices 1 to 8 only. A match
     * at index 0 or beyond 8 appears in the header but not in the grid.
     */
    private fun addTowardItem() {
        val towardList = FilterData.getHouseTowardList()
        var towardItem: Item? = null

        for (razz in towardList) {
            if (razz.value == params!!.direction) {
                razz.isSelect = true
                towardItem = razz
                break
            }
        }
        // subList(1, 9) needs at least nine entries and returns a view backed by towardList, not a
        // copy.
        val towardList_ = towardList.subList(1, 9)
        items.add(FilterCategory("朝向", towardItem, 25))
        items.add(FilterGridSelected(towardList_, 25))
    }


    /**
     * Both lists are searched. A match in the default list overrides one from the full list, and
     * only the default list is shown in the grid.
     */
    private fun addOwnerShipItem() {
        val ownerShipList = FilterData.getDefaultOwnerShipList()
        var ownerShipEntity: Item? = null

        for (ownerShipItem in FilterData.getOwnerShipList()) {
            if (ownerShipItem.value == params!!.ownership) {
                ownerShipItem.isSelect = true
                ownerShipEntity = ownerShipItem
                break
            }
        }
        for (item in ownerShipList) {
            if (item.value == params!!.ownership) {
                item.isSelect = true
                ownerShipEntity = item
                break
            }
        }

        items.add(FilterCategory("产权", ownerShipEntity, 36))
        items.add(FilterGridSelected(ownerShipList, 36))
    }

    /**
     * This follows the same two-list pattern as ownership. A match among the default sources wins
     * the header and is the only set the grid displays.
     */
    private fun addSourceItem() {
        val sourceListDefault = DataCache.getDefaultSources()
        var sourceItem: Item? = null

        for (source in DataCache.getSources()) {
            if (source.value == params!!.businessSource) {
                source.isSelect = true
                sourceItem = source
                break
            }
        }

        for (source in sourceListDefault) {
            if (source.value == params!!.businessSource) {
                source.isSelect = true
                sourceItem = source
                break
            }
        }

        items.add(FilterCategory("来源", sourceItem, 19))
        items.add(FilterGridSelected(sourceListDefault, 19))
    }


    /**
     * Each feature tag is checked against its own query flag. The header collects every selected
     * value into a comma-joined string, while the grid shows only entries whose titles are in
     * featuresText. Selected entries outside that list still count toward the header.
     */
    private fun addFeaturesItem() {
        val featuresText = arrayListOf<String>(
                "租售一体",
                "有实勘",
                "有钥匙",
                "有照片",
                "VR全景",
                "有视频",
                "有电梯",
                "有底价"
        )
        // "优质房源" is put at the front of the visible titles only when the approval lookup returns a
        // non-null result that is enabled.
        val e = SendSystemMessageToUser.queryApproval(10001);
        if (e != null && e.enabled) {
            featuresText.add(0, "优质房源")
        }

        val features = FilterData.getHouseFeaturesList()
        val feature_ = ArrayList<Item>()
        val featureKeys = ArrayList<String>()
        // The header starts as "不限" with an empty value, and keeps both when no feature matches.
        val feature = Item("不限", "", 20)

        // Every matched value is cast with as String, so a matched entry with a non-String value
        // throws ClassCastException.
        for (o in features) {
            if (o.tag == 38) {//优质房源
                if (params!!.isHighQuality == 1) {
                    feature.title = o.title
                    featureKeys.add(o.value as String)
                    o.isSelect = true
                }
            } else if (o.tag == 256) {//租售一体
                if (params!!.isSaleAndRental == 1) {
                    feature.title = o.title
                    featureKeys.add(o.value as String)
                    o.isSelect = true
                }
            } else if (o.tag == 49) {//实勘
                // For paired has/has-not flags, 0 selects both entries, 1 selects the "has" entry
                // and 2 the "has-not" entry. For example, hasKey 0 marks tags 17 and 272, which
                // adds two keys and so gives a "特色多选" header.
                if (params!!.hasSurvey != 0) {
                    if (params!!.hasSurvey == 1) {
                        feature.title = o.title
                        featureKeys.add(o.value as String)
                        o.isSelect = true
                    }
                } else {
                    feature.title = o.title
                    featureKeys.add(o.value as String)
                    o.isSelect = true
                }
            } else if (o.tag == 784) {//未实勘
                if (params!!.hasSurvey != 0) {
                    if (params!!.hasSurvey == 2) {
                        feature.title = o.title
                        featureKeys.add(o.value as String)
                        o.isSelect = true
                    }
                } else {
                    feature.title = o.title
                    featureKeys.add(o.value as String)
                    o.isSelect = true
                }
            } else if (o.tag == 17) {//有钥匙
                if (params!!.hasKey != 0) {
                    if (params!!.hasKey == 1) {
                        feature.title = o.title
                        featureKeys.add(o.value as String)
                        o.isSelect = true
                    }
                } else {
                    feature.title = o.title
                    featureKeys.add(o.value as String)
                    o.isSelect = true
                }
            } else if (o.tag == 273) {//钥匙类型1
                // Key types are matched with contains on the string. Each of "1", "2" and "3" is
                // tested on its own.
                if (params!!.keyTypes.contains("1")) {
                    feature.title = o.title
                    featureKeys.add(o.value as String)
                    o.isSelect = true
                }
            } else if (o.tag == 274) {//钥匙类型2
                if (params!!.keyTypes.contains("2")) {
                    feature.title = o.title
                    featureKeys.add(o.value as String)
                    o.isSelect = true
                }
            } else if (o.tag == 275) {//钥匙类型3
                if (params!!.keyTypes.contains("3")) {
                    feature.title = o.title
                    featureKeys.add(o.value as String)
                    o.isSelect = true
                }
            } else if (o.tag == 272) {//没钥匙
                if (params!!.hasKey != 0) {
                    if (params!!.hasKey == 2) {
                        feature.title = o.title
                        featureKeys.add(o.value as String)
                        o.isSelect = true
                    }
                } else {
                    feature.title = o.title
                    featureKeys.add(o.value as String)
                    o.isSelect = true
                }
            } else if (o.tag == 18) {//有照片
                if (params!!.hasImages != 0) {
                    if (params!!.hasImages == 1) {
                        feature.title = o.title
                        featureKeys.add(o.value as String)
                        o.isSelect = true
                    }
                } else {
                    feature.title = o.title
                    featureKeys.add(o.value as String)
                    o.isSelect = true
                }
            } else if (o.tag == 288) {//无照片
                if (params!!.hasImages != 0) {
                    if (params!!.hasImages == 2) {
                        feature.title = o.title
                        featureKeys.add(o.value as String)
                        o.isSelect = true
                    }
                } else {
                    feature.title = o.title
                    featureKeys.add(o.value as String)
                    o.isSelect = true
                }
            } else if (o.tag == 20) {//VR全景
                if (params!!.hasVRImage != 0) {
                    if (params!!.hasVRImage == 1) {
                        feature.title = o.title//VR全景
                        featureKeys.add(o.value as String)
                        o.isSelect = true
                    }
                } else {
                    feature.title = o.title//VR全景
                    featureKeys.add(o.value as String)
                    o.isSelect = true
                }
            } else if (o.tag == 320) {//无VR全景
                if (params!!.hasVRImage != 0) {
                    if (params!!.hasVRImage == 2) {
                        feature.title = o.title
                        featureKeys.add(o.value as String)
                        o.isSelect = true
                    }
                } else {
                    feature.title = o.title
                    featureKeys.add(o.value as String)
                    o.isSelect = true
                }
            } else if (o.tag == 21) {//有视频
                if (params!!.hasVideo != 0) {
                    if (params!!.hasVideo == 1) {
                        feature.title = o.title
                        featureKeys.add(o.value as String)
                        o.isSelect = true
                    }
                } else {
                    feature.title = o.title
                    featureKeys.add(o.value as String)
                    o.isSelect = true
                }
            } else if (o.tag == 336) {//无视频
                if (params!!.hasVideo != 0) {
                    if (params!!.hasVideo == 2) {
                        feature.title = o.title
                        featureKeys.add(o.value as String)
                        o.isSelect = true
                    }
                } else {
                    feature.title = o.title
                    featureKeys.add(o.value as String)
                    o.isSelect = true
                }
            } else if (o.tag == 22) {//有车库
                if (params!!.hasGarage != 0) {
                    if (params!!.hasGarage == 1) {
                        feature.title = o.title
                        featureKeys.add(o.value as String)
                        o.isSelect = true
                    }
                } else {
                    feature.title = o.title
                    featureKeys.add(o.value as String)
                    o.isSelect = true
                }
            } else if (o.tag == 352) {//无车库
                if (params!!.hasGarage != 0) {
                    if (params!!.hasGarage == 2) {
                        feature.title = o.title
                        featureKeys.add(o.value as String)
                        o.isSelect = true
                    }
                } else {
                    feature.title = o.title
                    featureKeys.add(o.value as String)
                    o.isSelect = true
                }
            } else if (o.tag == 34) {//有电梯
                if (params!!.hasElevator != 0) {
                    if (params!!.hasElevator == 1) {
                        feature.title = o.title
                        featureKeys.add(o.value as String)
                        o.isSelect = true
                    }
                } else {
                    feature.title = o.title
                    featureKeys.add(o.value as String)
                    o.isSelect = true
                }
            } else if (o.tag == 544) {//无电梯
                if (params!!.hasElevator != 0) {
                    if (params!!.hasElevator == 2) {
                        feature.title = o.title
                        featureKeys.add(o.value as String)
                        o.isSelect = true
                    }
                } else {
                    feature.title = o.title
                    featureKeys.add(o.value as String)
                    o.isSelect = true
                }
            } else if (o.tag == 33) {//有附件
                if (params!!.hasAccessoryFile != 0) {
                    if (params!!.hasAccessoryFile == 1) {
                        feature.title = o.title
                        featureKeys.add(o.value as String)
                        o.isSelect = true
                    }
                } else {
                    feature.title = o.title
                    featureKeys.add(o.value as String)
                    o.isSelect = true
                }
            } else if (o.tag == 528) {//无附件
                if (params!!.hasAccessoryFile != 0) {
                    if (params!!.hasAccessoryFile == 2) {
                        feature.title = o.title
                        featureKeys.add(o.value as String)
                        o.isSelect = true
                    }
                } else {
                    feature.title = o.title
                    featureKeys.add(o.value as String)
                    o.isSelect = true
                }
            } else if (o.tag == 35) {//有底价
                if (params!!.hasInternalPrice != 0) {//0,1,2
                    if (params!!.hasInternalPrice == 1) {
                        feature.title = o.title
                        featureKeys.add(o.value as String)
                        o.isSelect = true
                    }
                } else {
                    feature.title = o.title
                    featureKeys.add(o.value as String)
                    o.isSelect = true
                }
            } else if (o.tag == 560) {//无底价
                if (params!!.hasInternalPrice != 0) {//0,1,2
                    if (params!!.hasInternalPrice == 2) {
                        feature.title = o.title
                        featureKeys.add(o.value as String)
                        o.isSelect = true
                    }
                } else {
                    feature.title = o.title
                    featureKeys.add(o.value as String)
                    o.isSelect = true
                }
            } else if (o.tag == 36) {//MLS房源
                if (params!!.mlsHouse == 1) {
                    feature.title = o.title
                    featureKeys.add(o.value as String)
                    o.isSelect = true
                }
            } else if (o.tag == 37) {//装修方案
                if (params!!.decorationPlan == 1) {
                    feature.title = o.title
                    featureKeys.add(o.value as String)
                    o.isSelect = true
                }
            }

            // Grid membership depends only on the title, not on selection. Entries keep the order
            // of the features list.
            for (key in featuresText) {
                if (key == o.title) {
                    feature_.add(o)
                }
            }
        }


        // Two or more keys replace the last matched title with the multi-select label. For
        // example, isHighQuality 1 plus hasVideo 1 gives "特色多选" with value "a,b" built from their
        // values.
        if (featureKeys.size > 1) {
            feature.title = "特色多选"
        }

        if (featureKeys.size > 0) {
            feature.value = featureKeys.joinToString(",")
        }

        items.add(FilterCategory("特色", feature, 20))
        items.add(MultiGridSelected(feature_, 20))
    }

    /**
     * pkHouseTags is a comma-separated list of tag values. Each entry whose value text equals a
     * key is marked. The header is that entry only when exactly one key is given. Otherwise, or
     * when the single key matches nothing, it is a synthetic "标签多选" item carrying the raw string.
     */
    private fun addHouseTagsItem() {
        val houseTagsList = FilterData.getHouseFeaturesCustomList()
        var houseTagsItem: Item? = null
        if (TextUtils.isEmpty(params!!.pkHouseTags)) {
            houseTagsItem = Item("不限", "")
        } else {
            // For example, "3,7" marks both matching tags and gives the header "标签多选" with value
            // "3,7". "3" alone makes the matching entry itself the header.
            val pkHouseTagsList = params!!.pkHouseTags.split(",")
            for (razz in houseTagsList) {
                for (item in pkHouseTagsList) {
                    if (razz.value.toString() == item) {
                        if (pkHouseTagsList.size == 1) houseTagsItem = razz
                        razz.isSelect = true
                    }
                }
            }
            if (houseTagsItem == null) {
                houseTagsItem = Item("标签多选", params!!.pkHouseTags)
            }
        }
        // The grid leaves out "不限" and keeps at most the first four remaining tags, so a selected
        // tag past the fourth is marked but not shown.
        val houseTagsList_ = houseTagsList.filter { it.title != "不限" }
        val houseTagsList_i4 = if (houseTagsList_.size > 4) houseTagsList_.subList(0, 4) else houseTagsList_
        items.add(FilterCategory("标签", houseTagsItem, 51))
        items.add(MultiGridSelected(houseTagsList_i4, 51))
    }


    /**
     * The default list (shown in the grid) and the full list are marked separately. The header is
     * built only from the full list, by appending each matched title and value with a trailing
     * comma and trimming it afterwards.
     */
    private fun addTypeItem() {
        val typeList = FilterData.getHouseTypeList()
        val typeListDefault = FilterData.getDefaultHouseTypeList()
        val pkBuildingType: List<String> = params!!.pkBuildingType.split(",")

        for (def in typeListDefault) {
            for (key in pkBuildingType) {
                // Empty segments from ",," or a trailing comma are skipped, so they never match an
                // entry with an empty value.
                if (key == def.value && key != "") {
                    def.isSelect = true
                }
            }
        }

        var typeItem = Item("", "", 21)
        for (key in typeList) {
            for (k in pkBuildingType) {
                if (k == key.value && k != "") {
                    key.isSelect = true
                    typeItem!!.isSelect = true
                    typeItem!!.title += key.title + ","
                    typeItem!!.value = typeItem!!.value.toString() + key.value + ","
                }
            }
        }

        // split always returns at least one element, so index 0 exists. For example, "2,5" with
        // titles A and B gives "A,B," and then "A,B", which becomes "类型多选" with value "2,5". A
        // single "2" gives title "A" and value "2".
        if (pkBuildingType[0] != "" && typeItem!!.title != "") {
            typeItem!!.title = typeItem!!.title.substring(0, typeItem!!.title.length - 1)
            typeItem!!.value = typeItem!!.value.toString().substring(0, typeItem!!.value.toString().length - 1)
            if (typeItem!!.title.contains(",")) {
                typeItem!!.title = "类型多选"
            }
        } else {
            // When nothing in the full list matched, the header reads "不限", even if the default
            // list had a match.
            typeItem!!.title = "不限"
        }

        items.add(FilterCategory("类型", typeItem, 21))
        items.add(MultiGridSelected(typeListDefault, 21))
    }


    /**
     * A bound of 0 is treated as unset and written back to the caller's query map as -1, so the
     * map itself changes. The header carries no item; the range model holds the bounds.
     */
    private fun addAreaItem() {
        if (params!!.minArea == 0) params!!.minArea = -1
        if (params!!.maxArea == 0) params!!.maxArea = -1
        items.add(FilterCategory("面积", null, 33))
        items.add(FilterArea(params!!.minArea, params!!.maxArea, 33))
    }


    /**
     * Same pattern as house tags: an empty roomCounts gives "不限", one key shows the matching
     * entry, and several keys or an unmatched key give "户型多选" with the raw string. The grid shows
     * the whole list.
     */
    private fun addRoomItem() {
        val roomList = FilterData.getRoomList()
        var roomItem: Item? = null
        if (TextUtils.isEmpty(params!!.roomCounts)) {
            roomItem = Item("不限", "")
        } else {
            val roomList_ = params!!.roomCounts.split(",")
            for (razz in roomList) {
                for (item in roomList_) {
                    if (razz.value.toString() == item) {
                        if (roomList_.size == 1) roomItem = razz
                        razz.isSelect = true
                    }
                }
            }
            if (roomItem == null) {
                roomItem = Item("户型多选", params!!.roomCounts)
            }
        }
        items.add(FilterCategory("室", roomItem, 22))
        items.add(MultiGridSelected(roomList, 22))
    }

    /**
     * Same logic as rooms, applied to hallCounts under tag 52.
     */
    private fun addHallItem() {
        val hallList = FilterData.getHallList()
        var hallItem: Item? = null
        if (TextUtils.isEmpty(params!!.hallCounts)) {
            hallItem = Item("不限", "")
        } else {
            val roomList_ = params!!.hallCounts.split(",")
            for (razz in hallList) {
                for (item in roomList_) {
                    if (razz.value.toString() == item) {
                        if (roomList_.size == 1) hallItem = razz
                        razz.isSelect = true
                    }
                }
            }
            if (hallItem == null) {
                hallItem = Item("户型多选", params!!.hallCounts)
            }
        }
        items.add(FilterCategory("厅", hallItem, 52))
        items.add(MultiGridSelected(hallList, 52))
    }

    /**
     * Same logic as rooms, applied to toiletCounts under tag 53.
     */
    private fun addToiletItem() {
        val toiletList = FilterData.getToiletList()
        var toiletItem: Item? = null
        if (TextUtils.isEmpty(params!!.toiletCounts)) {
            toiletItem = Item("不限", "")
        } else {
            val roomList_ = params!!.toiletCounts.split(",")
            for (razz in toiletList) {
                for (item in roomList_) {
                    if (razz.value.toString() == item) {
                        if (roomList_.size == 1) toiletItem = razz
                        razz.isSelect = true
                    }
                }
            }
            if (toiletItem == null) {
                toiletItem = Item("户型多选", params!!.toiletCounts)
            }
        }
        items.add(FilterCategory("卫", toiletItem, 53))
        items.add(MultiGridSelected(toiletList, 53))
    }


    /**
     * Same multi-select pattern, using pkDecoration, with "装修多选" as the label for several or
     * unmatched keys.
     */
    private fun addDecorateItem() {
        val decorateList = FilterData.getHouseDecorateList()
        var deocateItem: Item? = null
        if (TextUtils.isEmpty(params!!.pkDecoration)) {
            deocateItem = Item("不限", "")
        } else {
            val decorate_ = params!!.pkDecoration.split(",")
            for (razz in decorateList) {
                for (item in decorate_) {
                    if (razz.value.toString() == item) {
                        if (decorate_.size == 1) deocateItem = razz
                        razz.isSelect = true
                    }
                }
            }
            if (deocateItem == null) {
                deocateItem = Item("装修多选", params!!.pkDecoration)
            }
        }
        items.add(FilterCategory("装修", deocateItem, 23))
        items.add(MultiGridSelected(decorateList, 23))
    }


    /**
     * The header is added before the bounds are normalised. This is harmless because it carries no
     * item. Zeros in the map become -1 before the range model reads them.
     */
    private fun addFloorItem() {
        items.add(FilterCategory("楼层", null, 24))
        if (params!!.minFloor == 0) params!!.minFloor = -1
        if (params!!.maxFloor == 0) params!!.maxFloor = -1
        items.add(FilterFloor(params!!.minFloor, params!!.maxFloor, 24))
    }

    /**
     * Same normalisation as the floor row, applied to the total-floor bounds under tag 54.
     */
    private fun addFloorTotalItem() {
        items.add(FilterCategory("总楼层", null, 54))
        if (params!!.minFloorTotal == 0) params!!.minFloorTotal = -1
        if (params!!.maxFloorTotal == 0) params!!.maxFloorTotal = -1
        items.add(FilterFloorTotal(params!!.minFloorTotal, params!!.maxFloorTotal, 54))
    }


    /**
     * Unlike the other rows, the tag is rentEndTimeType from the query rather than a constant. The
     * header and the range model therefore share whatever value that field holds.
     */
    private fun addEndTimeItem() {
        items.add(FilterCategory("到期时间", null, params!!.rentEndTimeType))
        items.add(FilterEndTime(params!!.rentEndTimeStart, params!!.rentEndTimeEnd, params!!.rentEndTimeType))
    }

    /**
     * There is no break, so every entry matching payType is marked and the last one becomes the
     * header.
     */
    private fun addPayTypeItem() {
        val payList = FilterData.getPayType()

        var payItem: Item? = null

        for (pay in payList) {
            if (pay.value == params!!.payType) {
                pay.isSelect = true
                payItem = pay
            }
        }
        items.add(FilterCategory("付款", payItem, 40))
        items.add(FilterGridSelected(payList, 40))
    }


    /**
     * Reads the same payType field and uses the same tag 40 as the sale pay row, but offers the
     * rent pay list.
     */
    private fun addRentPayType() {
        val payList = FilterData.getRentPayType()
        var payItem: Item? = null
        for (pay in payList) {
            if (pay.value == params!!.payType) {
                pay.isSelect = true
                payItem = pay
            }
        }
        items.add(FilterCategory("付款", payItem, 40))
        items.add(FilterGridSelected(payList, 40))
    }


    /**
     * The header is the first age bracket matching houseYearsType, or null. The grid shows every
     * bracket.
     */
    private fun addHouseAgeItem() {
        val ageList = FilterData.getHouseAgeList()

        var ageItem: Item? = null
        for (age in ageList) {
            if (age.value == params!!.houseYearsType) {
                age.isSelect = true
                ageItem = age
                break
            }
        }

        items.add(FilterCategory("房龄", ageItem, 32))
        items.add(FilterGridSelected(ageList, 32))
    }


    /**
     * The header is the first structure matching params.structure, or null.
     */
    private fun addHouseStructureItem() {
        val structureList = FilterData.getHouseStructureList()
        var structureItem: Item? = null

        for (structure in structureList) {
            if (structure.value == params!!.structure) {
                structure.isSelect = true
                structureItem = structure
                break
            }
        }

        items.add(FilterCategory("结构", structureItem, 35))
        items.add(FilterGridSelected(structureList, 35))
    }


    /**
     * The list depends on houseType.value, so handleData must have set houseType first. It starts
     * from the tag-48 default, and without a break the last match wins.
     */
    private fun addDelegateItem() {
        val delegateList = FilterData.getDelegate(houseType!!.value)
        var delegateItem = FilterData.getDefaultValue(48)

        for (delegate in delegateList) {
            if (delegate.value == params!!.delegateType) {
                delegate.isSelect = true
                delegateItem = delegate
            }
        }
        items.add(FilterCategory("委托方式", delegateItem, 48))
        items.add(FilterGridSelected(delegateList, 48))
    }

    companion object {
        /**
         * Returns a new helper each time, so every chain starts with an empty items list.
         */
        fun with(): FilterDataHelper {
            return FilterDataHelper()
        }
    }
}
