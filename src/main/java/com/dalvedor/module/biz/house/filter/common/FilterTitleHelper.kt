/*
 * Turns the current house-list filter selections into the short labels shown on the filter
 * headers. Each function takes plain values or a HouseListQueryMap and returns text. Region titles
 * come from local SQLite lookups scoped to the session's city, and the "more" title looks options
 * up in FilterData and DataCache lists. The same conventions run through all of them: a bound of
 * zero or less means no limit, "不限" is the unlimited label, and a preset Item's title replaces the
 * text built from the numbers. The functions keep no state, so they can be called in any order.
 */
package com.dalvedor.module.biz.house.filter.common

import android.text.TextUtils
import com.dalvedor.base.uuid.UUIDs
import com.dalvedor.module.sdk.app.DataCache
import com.dalvedor.module.sdk.db.SQLiteManager
import com.dalvedor.module.sdk.domain.entity.BlocksEntity
import com.dalvedor.module.sdk.domain.entity.CompanyBlocksEntity
import com.dalvedor.module.sdk.domain.entity.DistrictsEntity
import com.dalvedor.module.sdk.domain.model.HouseListQueryMap
import com.dalvedor.module.sdk.net.apis.house.Item
import com.dalvedor.module.sdk.setting.Session

object FilterTitleHelper {
    //区片标题
    fun getRegionTitle(district: String, plate: String): String {
        // An empty district short-circuits before any database access, so the plate is ignored
        // when there is no district.
        if (TextUtils.isEmpty(district)) {
            return "不限"
        } else {
            // The district id is converted to hex and inserted unquoted, in the same form as the
            // session's city key. The plate id further down is inserted quoted and unconverted.
            val selection1 =
                String.format(
                    "WHERE PKCity=%s AND PKDistrict=%s",
                    Session.getPkCityHex(),
                    UUIDs.convertUUIDStringToHexString(district)
                )
            val districtsEntities =
                SQLiteManager.queryRaw(
                    DistrictsEntity::class.java,
                    selection1
                )
            // If no district row matches the current city, the title falls back to "不限" even when
            // a plate was given.
            if (!districtsEntities.isEmpty()) {
                var result = districtsEntities[0].District
                // The district name stays as the result unless a plate row is found, so an unknown
                // plate still shows the district.
                if (!TextUtils.isEmpty(plate)) {
                    // The private-community setting decides which table holds the plate name:
                    // CompanyBlocksEntity keyed by PKCompanyBlock, or BlocksEntity keyed by PKBlock.
                    if (Session.getEnabledPriCommunity()) {
                        val selection2 =
                            String.format("WHERE PKCompanyBlock='%s'", plate)
                        val companyBlocksEntities: List<CompanyBlocksEntity> =
                            SQLiteManager.queryRaw(CompanyBlocksEntity::class.java, selection2)
                        if (!companyBlocksEntities.isEmpty()) {
                            result = companyBlocksEntities[0].Name
                        }
                    } else {
                        val selection2 =
                            String.format("WHERE PKBlock='%s'", plate)
                        val blocksEntities: List<BlocksEntity> =
                            SQLiteManager.queryRaw(BlocksEntity::class.java, selection2)
                        if (!blocksEntities.isEmpty()) {
                            result = blocksEntities[0].Block
                        }
                    }
                }
                return result
            } else {
                return "不限"
            }
        }
    }

    //价格标题
    fun getPriceTitle(
        minUnitPrice: Int,
        maxUnitPrice: Int,
        itemSelected: Item?,
        minTotalPrice: Long,
        maxTotalPrice: Long, updatePriceType: Int
    ): String {
        //总价标题
        var titleTotal = "不限"

        // Total prices are divided by 10000 with integer division, so 1500000 to 3000000 gives
        // "150-300万" and 1234567 gives "123万以上". A bound of zero or less counts as open.
        if (minTotalPrice > 0 && maxTotalPrice <= 0) {
            titleTotal = "${minTotalPrice / 10000}万以上"
        } else if (minTotalPrice <= 0 && maxTotalPrice > 0) {
            titleTotal = "${maxTotalPrice / 10000}万以下"
        } else if (minTotalPrice <= 0 && maxTotalPrice <= 0) {
            titleTotal = "不限"
        } else {
            titleTotal = "${minTotalPrice / 10000}-${maxTotalPrice / 10000}万"
        }
        // A preset option's title wins over the computed total-price text. A preset titled "不限"
        // therefore counts as unlimited in the combination step.
        if (itemSelected != null && itemSelected.title != null) {
            titleTotal = itemSelected.title
        }
        var title: String

        //单价标题
        var titleSingle: String
        // Unit prices are shown as given, with no scaling. For example, min 8000 and max 0 gives
        // "8000元/m²以上".
        if (minUnitPrice > 0 && maxUnitPrice <= 0) {
            titleSingle = "${minUnitPrice}元/m²以上"
        } else if (minUnitPrice <= 0 && maxUnitPrice > 0) {
            titleSingle = "${maxUnitPrice}元/m²以下"
        } else if (minUnitPrice <= 0 && maxUnitPrice <= 0) {
            titleSingle = "不限"
        } else {
            titleSingle = "${minUnitPrice}-${maxUnitPrice}元/m²"
        }
        // Both parts are joined with a comma only when both are limited. Otherwise whichever part
        // is limited is used on its own.
        if (titleTotal != "不限" && titleSingle != "不限") {
            title = titleTotal + "," + titleSingle
        } else if (titleTotal != "不限" && titleSingle == "不限") {
            title = titleTotal
        } else if (titleTotal == "不限" && titleSingle != "不限") {
            title = titleSingle
        } else {
            // The recent-rise or recent-fall label only appears when neither price part is
            // limited. Any price bound hides it.
            title = if (updatePriceType == 1) {
                "最近涨价"
            } else if (updatePriceType == 2) {
                "最近降价"
            } else {
                "不限"
            }
        }
        return title
    }

    /**
     * The preset title is checked first, and range text is built only when there is none. Every
     * path assigns text, so the result is never null despite the nullable type.
     */
    fun getAreaTitle(itemSelected: Item?, minArea: Int, maxArea: Int): String? {
        var text = itemSelected?.title
        if (text == null) {
            if (minArea > 0 && maxArea <= 0) {
                text = "${minArea}m²以上"
            } else if (minArea <= 0 && maxArea > 0) {
                text = "${maxArea}m²以下"
            } else if (minArea <= 0 && maxArea <= 0) {
                text = "不限"
            } else {
                text = "${minArea}-${maxArea}m²"
            }
        }
        return text
    }


    //租金标题
    fun getRentAmountTitle(
        itemSelected: Item?,
        minPrice: Long,
        maxPrice: Long,
        updatePriceType: Int
    ): String {
        var title = "不限"

        // Rent bounds are shown in raw yuan without the 10000 division used for total prices. For
        // example, 0 and 3000 gives "3000元以下".
        if (minPrice > 0 && maxPrice <= 0) {
            title = "${minPrice}元以上"
        } else if (minPrice <= 0 && maxPrice > 0) {
            title = "${maxPrice}元以下"
        } else if (minPrice <= 0 && maxPrice <= 0) {
            title = "不限"
        } else {
            title = "${minPrice}-${maxPrice}元"
        }
        if (itemSelected != null && itemSelected.title != null) {
            title = itemSelected.title
        }
        // This check runs after the preset override, so a preset titled "不限" can also turn into
        // the rise or fall label.
        if (title == "不限") {
            title = if (updatePriceType == 1) {
                "最近涨价"
            } else if (updatePriceType == 2) {
                "最近降价"
            } else {
                "不限"
            }
        }
        return title
    }


    /**
     * Appends "title;" for each active filter whose value is found in its option list, then
     * collapses the result: nothing gives "更多", one entry gives that entry's text, and two or more
     * give "多选". An active value with no matching option adds nothing.
     */
    fun getMoreTitle(params: HouseListQueryMap): String {
        val builder = StringBuilder()
        //经纪人
        if (!TextUtils.isEmpty(params.pkUserOwner)) {
            // The broker list is scoped by the selected region, department and group, so a broker
            // outside that scope is not found and is left out of the title.
            val brokers = FilterData.getBrokerList(
                params.pkCompanyRegion,
                params.pkCompanyDepartment, params.pkCompanyGroup
            )
            var item: Item? = null
            for (broker: Item in brokers) {
                if (broker.value == params.pkUserOwner) {
                    item = broker
                    break
                }
            }
            if (item != null) {
                builder.append(item.title + ";")
            }
        }
        //房源属性
        if (params.modifier != -1) {
            var item: Item? = null
            for (houseProperty in FilterData.getHousePropertyList()) {
                if (houseProperty.value == params.modifier) {
                    item = houseProperty
                    break
                }
            }
            if (item != null) {
                builder.append(item.title + ";")
            }
        }
        //房源来源
        if (params.businessSource != -1) {
            val sources = DataCache.getSources()
            var item: Item? = null
            for (source: Item in sources) {
                if (source.value == params.businessSource) {
                    item = source
                    break
                }
            }
            if (item != null) {
                builder.append(item.title + ";")
            }
        }
        //房源状态
        if (params.businessState != -2) {
            val houseStatus = FilterData.getHouseStatusList(params.houseType)
            var item: Item? = null
            for (status: Item in houseStatus) {
                if (status.value == params.businessState) {
                    item = status
                    break
                }
            }
            if (item != null) {
                builder.append(item.title + ";")
            }
        }
        //房源房间数
        if (!TextUtils.isEmpty(params.roomCounts)) {
            val houseStatus = FilterData.getRoomList()
            var item: Item? = null
            for (room: Item in houseStatus) {
                if (room.value == params.roomCounts) {
                    item = room
                    break
                }
            }
            if (item != null) {
                builder.append(item.title + ";")
            }
        }
        //房源厅数
        if (!TextUtils.isEmpty(params.hallCounts)) {
            val houseStatus = FilterData.getHallList()
            var item: Item? = null
            for (hall: Item in houseStatus) {
                if (hall.value == params.hallCounts) {
                    item = hall
                    break
                }
            }
            if (item != null) {
                builder.append(item.title + ";")
            }
        }

        //房源卫生间数
        if (!TextUtils.isEmpty(params.toiletCounts)) {
            val houseStatus = FilterData.getToiletList()
            var item: Item? = null
            for (toilet: Item in houseStatus) {
                // The toilet option value is converted to a string before it is compared with the
                // query's string count. The other lookups compare the values directly.
                if (toilet.value.toString() == params.toiletCounts) {
                    item = toilet
                    break
                }
            }
            if (item != null) {
                builder.append(item.title + ";")
            }
        }
        //房源类型
        if (!TextUtils.isEmpty(params.pkBuildingType)) {
            val houseType = FilterData.getHouseTypeList()
            var item: Item? = null
            for (type: Item in houseType) {
                if (type.value == params.pkBuildingType) {
                    item = type
                    break
                }
            }
            if (item != null) {
                builder.append(item.title + ";")
            }
        }
        //装修状态
        if (!TextUtils.isEmpty(params.pkDecoration)) {
            val houseStatus = FilterData.getHouseDecorateList()
            var item: Item? = null
            for (decorate: Item in houseStatus) {
                if (decorate.value == params.pkDecoration) {
                    item = decorate
                    break
                }
            }
            if (item != null) {
                builder.append(item.title + ";")
            }
        }
        //楼层
        if (params.minFloor > 0 || params.maxFloor > 0) {
            builder.append("最小楼层" + params.minFloor + ";")
        }
        if (params.minFloorTotal > 0 || params.maxFloorTotal > 0) {
            builder.append("最小总楼层" + params.minFloorTotal + ";")
        }
        //付款方式
        if (params.payType != -1) {
            // For house types 1 and 2, pay type 0 shows mortgage allowed and any other value shows
            // full payment.
            if (params.houseType == 1 || params.houseType == 2) {
                builder.append(if (params.payType == 0) "可按揭" else "全款")
                builder.append(";")
            } else {
                val payTypes = arrayOf("月付", "季付", "半年付", "年付", "面议")
                // The bounds check keeps out-of-range pay types from indexing past the five
                // labels. Such values add nothing.
                if (params.payType >= 0 && params.payType < 5) {
                    builder.append(payTypes[params.payType])
                    builder.append(";")
                }
            }
        }

        //朝向
        if (!TextUtils.isEmpty(params.direction)) {
            var item: Item? = null
            for (direction: Item in FilterData.getHouseTowardList()) {
                if (direction.value == params.direction) {
                    item = direction
                    break
                }
            }
            if (item != null) {
                builder.append(item.title + ";")
            }
        }
        // An empty builder means no filter produced an entry.
        if (TextUtils.isEmpty(builder)) {
            return "更多"
        } else {
            // The trailing ";" is dropped before splitting. "A;" becomes "A", which is returned as
            // is, while "A;B;" splits into two entries and gives "多选".
            var builderStr = builder.substring(0, builder.length - 1)
            val arr: List<String> =
                builderStr.split(";")
            if (arr.size == 1) {
                return builderStr
            } else {
                return "多选"
            }
        }
    }

    fun getRentWayTitle(
        roomCount: Int
    ): String {
        // Only -1 is unlimited, and 0 to 4 map to exact counts. Every other value, including 7 and
        // also -3, falls into "4室+".
        return when (roomCount) {
            -1 -> "不限"
            0 -> "0室"
            1 -> "1室"
            2 -> "2室"
            3 -> "3室"
            4 -> "4室"
            else -> "4室+"
        }
    }
}
