/*
 * Builds Chinese-language text summaries of a house listing from a HouseDetailResponse.
 * getHouseInfo makes one comma-separated line: rent with its unit label when houseType is 0,
 * otherwise the total price in 万. getAIHouseInfo returns a long description and a shorter detail
 * text. Both use Session.getEnabledPriCommunity() to choose between company-scoped and general
 * community data.
 */
package com.dalvedor.module.sdk.app

import android.text.TextUtils
import com.dalvedor.module.sdk.domain.model.HouseDetailResponse
import com.dalvedor.module.sdk.domain.model.HouseType
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module_common.utils.FormatUtils
import java.util.UUID

object HouseInfo {
    private const val DAY = "元/天"
    private const val MONTH = "元/月"
    private const val WEEK = "元/周"
    private const val QUARTER = "元/季度"
    private const val SEMI_ANNUAL = "元/半年"
    private const val YEAR = "元/年"
    private const val AREA_DAY = "元/㎡*天"
    private const val AREA_MONTH = "元/㎡*月"
    private const val AREA_YEAR = "元/㎡*年"
    private const val CANCEL = "取消"


    /**
     * Order matters because houseDeal.rentPriceUnit is used directly as an index: 0 is per month,
     * 1 per day, 2 per week and so on, so reordering entries changes the labels shown.
     */
    val units= mutableListOf(
            MONTH, DAY, WEEK, QUARTER, SEMI_ANNUAL, YEAR, AREA_DAY, AREA_MONTH, AREA_YEAR, CANCEL
    )

    fun getHouseInfo(houseDetailResponse: HouseDetailResponse, houseType: Int): String {
        val companyCommunity = houseDetailResponse.companyCommunity
        val community = houseDetailResponse.community
        val houseDeal = houseDetailResponse.houseDeal
        val house = houseDetailResponse.house
        val builder = StringBuilder()
        if (!TextUtils.isEmpty(houseDetailResponse.houseDeal.houseNumber)) {
            builder.append("${houseDetailResponse.houseDeal.houseNumber},")
        }
        val communityName = if (Session.getEnabledPriCommunity()) {
            companyCommunity?.getName()
        } else {
            community?.community
        }
        // priceTotal is divided by 10000 to express it in 万, e.g. 1250000.0 becomes 125.0 and is
        // shown as "125.0万".
        val price = if (houseDeal.priceTotal != 0.0) houseDeal.priceTotal / 10000 else 0.0
        val areaDescription = if (houseType == 0) {
            // Negative unit codes are clamped to 0 (per month) and written back into the response
            // object, so other holders of it see the new value.
            if (houseDeal.rentPriceUnit < 0) {
                houseDeal.rentPriceUnit = 0
            }
            ("${communityName},${house?.roomCount}室" +
                    "${house?.hallCount}厅,${houseDeal.rentPrice} ${units[houseDeal.rentPriceUnit]},${house?.areaTotal}㎡")
        } else {
            ("${communityName},${house?.roomCount}室" +
                    "${house?.hallCount}厅,${price}万,${house?.areaTotal}㎡")
        }
        builder.append(areaDescription)
        return builder.toString()
    }

    /**
     * The first value joins every available attribute with a full-width comma. The second holds
     * community and area, a line break, then layout, decoration, direction and the first tag.
     * Empty optional parts are skipped.
     */
    fun getAIHouseInfo(houseDetailResponse: HouseDetailResponse, houseType: Int): Pair<String, String> {
        val companyCommunity = houseDetailResponse.companyCommunity
        val community = houseDetailResponse.community
        val tags = houseDetailResponse.houseDealTags
        val house = houseDetailResponse.house
        val descriptionAll = ArrayList<String>()
        val communityName = if (Session.getEnabledPriCommunity()) {
            companyCommunity?.getName()
        } else {
            community?.community
        }

        // HouseType.valueOf maps the numeric type to its display name, which always opens the long
        // description.
        val type = HouseType.valueOf(houseType).typeName
        descriptionAll.add(type)

        val blockName = if (Session.getEnabledPriCommunity()) {
            houseDetailResponse.companyBlock?.name
        } else {
            houseDetailResponse.block?.block
        }
        val districtName = houseDetailResponse.district?.district
        val districtBuilder = StringBuilder()
        // Gives "district/block"; with only a block the text starts with the slash.
        if (!TextUtils.isEmpty(districtName)) districtBuilder.append(districtName)
        if (!TextUtils.isEmpty(blockName)) districtBuilder.append("/$blockName")
        val areaTotal = FormatUtils.formatPrice(house?.areaTotal
                ?: 0.0)

        //区域信息
        descriptionAll.add(districtBuilder.toString())
        //小区
        if (!TextUtils.isEmpty(communityName)) descriptionAll.add(communityName.toString())
        //面积
        descriptionAll.add("$areaTotal㎡")
        //户型
        descriptionAll.add("${house?.roomCount}室${house?.hallCount}厅")
        val currentFloor = house?.floor ?: 0
        val totalFloor = house?.floorTotal ?: 0
        // Floors appear only when both values are non-zero, e.g. floor 5 of 18 gives "5层/共18层".
        if (currentFloor != 0 && totalFloor != 0) {
            descriptionAll.add("${currentFloor}层/共${totalFloor}层")
        }
        //装修
        val decoration = DataCache.getDecorationByUUID(if (TextUtils.isEmpty(house?.getPKDecoration())) {
            UUID.fromString("00000000-0000-0000-0000-000000000000")
        } else {
            UUID.fromString(house?.getPKDecoration())
        })
        if (!TextUtils.isEmpty(decoration)) {
            descriptionAll.add(decoration)
        }


        val descriptionHouseDetail = StringBuilder()
        descriptionHouseDetail.append(communityName ?: "")
        descriptionHouseDetail.append("${areaTotal}㎡")
        descriptionHouseDetail.append("\n")
        descriptionHouseDetail.append("${house?.roomCount}室${house?.hallCount}厅")
        descriptionHouseDetail.append("${decoration}")
        //朝向
        if (!TextUtils.isEmpty(house?.direction) && house?.direction != "其他") {
            descriptionAll.add(house?.direction.toString())
            descriptionHouseDetail.append(house?.direction.toString())
        }

        //关键字标签
        var keys = ""
        // Up to two tags reach the long text, joined by "、", but only the first reaches the short
        // detail because it is appended before the second is added.
        if (tags.isNotEmpty()) {
            keys += tags.get(0).tagName
            descriptionHouseDetail.append(keys)
            if (tags.size > 1) {
                keys += "、" + tags.get(1).tagName
            }
        }

        if (!TextUtils.isEmpty(keys)) descriptionAll.add(keys)

        //房源描述
        if (!TextUtils.isEmpty(houseDetailResponse.houseDeal.description)) {
            // Import markers are stripped from the description before it ends the long text.
            val houseDescription = houseDetailResponse.houseDeal.description
                    .replace("[手机导入]", "")
                    .replace("（从网络房源导入）", "").replace("（从个人房源导入）", "")
            descriptionAll.add(houseDescription)
        }
        return Pair(descriptionAll.joinToString("，"), descriptionHouseDetail.toString())
    }
}
