/*
 * Renders one row of a house poster: a LinearLayout that inflates its own layout and fills a title
 * text, an index image, a price with its unit, and a summary joined with " | " from one house
 * record. refreshItemUI first turns the record into a Gson JsonObject. Each poster column setting
 * then selects a key from that object: headerSign in scan mode, jsonName otherwise.
 * isNeedAddCommunity and isNeedAddPrice move the community and price columns into fixed slots
 * before they are taken out, so only the remaining columns reach the summary. formatData and
 * format4Data turn a single column into display text and its unit, with "--" standing for empty or
 * zero values.
 */
package com.dalvedor.module.biz.house.houseposter.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.dalvedor.module.biz.house.R
import com.dalvedor.module.sdk.app.Constants
import com.dalvedor.module.sdk.app.HouseInfo
import com.dalvedor.module.sdk.db.SQLiteManager
import com.dalvedor.module.sdk.domain.entity.BuildingTypesEntity
import com.dalvedor.module.sdk.domain.entity.BuildingTypesEntityDao
import com.dalvedor.module.sdk.domain.entity.HouseListEntity
import com.dalvedor.module.sdk.domain.entity.HousePosterSettingEntity
import com.dalvedor.module.sdk.io.FileKtUtil
import com.dalvedor.module.sdk.utils.SharePrefManager
import com.dalvedor.module_common.utils.FormatUtils
import com.dalvedor.module_common.utils.loadUrl
import com.google.gson.Gson
import com.google.gson.JsonObject
import java.text.DecimalFormat
import java.util.concurrent.CopyOnWriteArrayList
import org.greenrobot.greendao.query.WhereCondition

/**
 * @des 海报单元
 */
class HousePosterItemImgView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Shared lookup so a building-type key can be turned into text without a view instance.
     */
    companion object {
        /**
         * Queries the local greenDAO table for the row whose PKBuildingType matches; unique()
         * expects at most one match, and when there is none the method returns "--" rather than a
         * description.
         */
        fun formatHouseType(pkBuildingType: String): String {
            val entity: BuildingTypesEntity? = SQLiteManager.daoSession.buildingTypesEntityDao
                .queryBuilder()
                .where(
                    WhereCondition.StringCondition(
                        "T.PKBuildingType=?", pkBuildingType
                    )
                )
                .orderDesc(BuildingTypesEntityDao.Properties.DisplayIndex)
                .unique()
            return if (entity == null) "--" else entity.Description
        }
    }

    /**
     * Inflates the row layout into this LinearLayout itself; every findViewById below (mTvItem_2
     * to mTvItem_5, iv_index_img) depends on those ids being in that layout.
     */
    init {
        LayoutInflater.from(context).inflate(
            R.layout.module_house_view_poster_head_table_img,
            this
        )
    }

    /**
     * Returns false and moves the first column with ID "1" to index 0, where refreshItemUI reads
     * the title column; returns true when no such column exists. The list is changed in place and
     * later duplicates stay where they are.
     */
    private fun isNeedAddCommunity(columnList: CopyOnWriteArrayList<HousePosterSettingEntity>): Boolean {
        for ((index, entity) in columnList.withIndex()) {
            if (entity.housePosterSettingID == "1") {
                //交换
                if (index != 0) {
                    val temp = columnList[index]
                    columnList[index] = columnList[0]
                    columnList[0] = temp
                }
                return false
            }
        }
        return true
    }

    /**
     * 将价格列(ID 4 或 15)换到第二位.
     *
     * @return 没有价格列时返回 true
     */
    private fun isNeedAddPrice(columnList: CopyOnWriteArrayList<HousePosterSettingEntity>): Boolean {
        // Moves the first price column (ID "4" or "15") to index 1, or leaves it at index 0 when
        // it is the only column, because that index is read as the price later. The community
        // column has already been removed by then, so the price follows one other column.
        for ((index, entity) in columnList.withIndex()) {
            if (entity.housePosterSettingID == "4" || entity.housePosterSettingID == "15") {//交换
                if (index != 1 && columnList.size > 1) {
                    val temp = columnList[index]
                    columnList[index] = columnList[1]
                    columnList[1] = temp
                }
                return false
            }
        }
        // True here makes refreshItemUI show the negotiable-price text instead of a formatted
        // value.
        return true
    }

    /**
     * 初始化视图
     *
     * @param houseListEntity 海报内容
     * @param position   position
     * @param columnList 列标题
     */
    fun refreshItemUI(
        houseListEntity: HouseListEntity,
        columnList: List<HousePosterSettingEntity>,
        position: Int,
        isScan: Boolean
    ) {
        // In scan mode the keys come from the record's stored JSON string, otherwise from Gson
        // serializing the entity itself, which is why formatData reads headerSign or jsonName to
        // match.
        var json: JsonObject
        if (isScan) {
            json = Gson().fromJson<JsonObject>(houseListEntity.jsonObject, JsonObject::class.java)
        } else {
            json =
                Gson().fromJson<JsonObject>(Gson().toJson(houseListEntity), JsonObject::class.java)
        }
        Log.i("json", json.toString())
        // Works on a copy so the caller's list is neither reordered nor shortened; a
        // CopyOnWriteArrayList iterates over a snapshot, so the remove calls inside the for-each
        // loops below do not break iteration.
        val tempCol = CopyOnWriteArrayList<HousePosterSettingEntity>()
        for (entity in columnList) {
            tempCol.add(entity)
        }
        // Without a community column the title shows a fixed text; in both branches the index
        // image loads only when a path is present.
        if (isNeedAddCommunity(tempCol)) { //显示别的内容 没有ID
            findViewById<TextView>(R.id.mTvItem_2).visibility = View.VISIBLE
            findViewById<TextView>(R.id.mTvItem_2).text = "扫码查看小区"
            if (!TextUtils.isEmpty(houseListEntity.IndexImagePath)) {
                findViewById<ImageView>(R.id.iv_index_img).loadUrl(
                    FileKtUtil.getFastDFSUrl(houseListEntity.IndexImagePath),
                    R.drawable.icon_house_default
                )
            }
        } else {
            findViewById<TextView>(R.id.mTvItem_2).visibility = View.VISIBLE
            findViewById<TextView>(R.id.mTvItem_2).text =
                formatData(json, position, tempCol[0], isScan)
            if (!TextUtils.isEmpty(houseListEntity.IndexImagePath)) {
                findViewById<ImageView>(R.id.iv_index_img).loadUrl(
                    FileKtUtil.getFastDFSUrl(houseListEntity.IndexImagePath),
                    R.drawable.icon_house_default
                )
            }
            // Removes every column with ID "1", so the title value is not repeated in the summary
            // line.
            for (em in tempCol) {
                if (em.housePosterSettingID == "1") {
                    tempCol.remove(em)
                }
            }
        }
        // HouseType 0 gets the rent-negotiable text and any other value the price-negotiable text;
        // the unit view is hidden because there is no value to qualify.
        if (isNeedAddPrice(tempCol)) {
            findViewById<TextView>(R.id.mTvItem_4).visibility = View.GONE
            if (houseListEntity.HouseType == 0) {
                findViewById<TextView>(R.id.mTvItem_3).visibility = View.VISIBLE
                findViewById<TextView>(R.id.mTvItem_3).text = "租金面议"
            } else {
                findViewById<TextView>(R.id.mTvItem_3).visibility = View.VISIBLE
                findViewById<TextView>(R.id.mTvItem_3).text = "价格面议"
            }
        } else {
            findViewById<TextView>(R.id.mTvItem_3).visibility = View.VISIBLE
            // Matches isNeedAddPrice: index 1, unless the community column was removed and only
            // the price column remains at index 0.
            val priceCol = tempCol[if (tempCol.size > 1) 1 else 0]
            var priceStr = formatData(json, position, priceCol, isScan)
            // A zero price formats as "0.0" and is shown as "--" without a unit. Otherwise, for
            // example, a PriceTotal of 1250000 shows "125.0" with the unit "万" from format4Data.
            if (priceStr == "0.0") {
                priceStr = "--"
            } else {
                findViewById<TextView>(R.id.mTvItem_4).visibility = View.VISIBLE
                findViewById<TextView>(R.id.mTvItem_4).text =
                    format4Data(json, position, priceCol, isScan)
            }
            findViewById<TextView>(R.id.mTvItem_3).text = priceStr
            // Removes all price columns, including any second one with ID 4 or 15 that was never
            // swapped, so none of them reach the summary.
            for (em in tempCol) {
                if (em.housePosterSettingID == "4" || em.housePosterSettingID == "15") {
                    tempCol.remove(em)
                }
            }
        }
        // Each remaining column adds " | " plus its text; for example, columns giving "3-2-1" and
        // "89m²" build " | 3-2-1 | 89m²", and the cut below turns that into "3-2-1 | 89m²". With
        // no columns left the summary stays empty.
        var tempStr = ""
        for (em in tempCol) {
            tempStr += " | "
            tempStr += formatData(json, position, em, isScan)
        }
        // 去掉开头的 " | "
        if (tempStr.length >= 3) {
            tempStr = tempStr.subSequence(3, tempStr.length).toString()
        }
        findViewById<TextView>(R.id.mTvItem_5).text = tempStr
    }

    /**
     * 获取单元格相应数据的单位
     *
     * @param position
     * @param entity   列设置
     */
    private fun format4Data(
        json: JsonObject,
        position: Int,
        entity: HousePosterSettingEntity,
        isScan: Boolean
    ): String {
        var filed =
            if (isScan) {
                entity.headerSign
            } else {
                entity.jsonName
            }
        var result = "--"
        // Fixed units for total price, rent and price per square metre. Any other key returns its
        // own string value, and a missing or non-string value leaves "--" because the exception is
        // swallowed.
        when (filed) {
            ("PriceTotal") -> {//总价
                result = "万"
            }
            ("RentPrice") -> {
                // RentPriceUnit is used directly as an index into HouseInfo.units, so the key must
                // be present and in range or this call throws.
                result =
                    HouseInfo.units[json.get("RentPriceUnit").asInt]
            }
            ("PricePerSquareMeter") -> {
                result = "元/m²"
            }
            else -> {
                try {
                    result = json.get(filed).asString
                        ?.let { s -> formatString(s) }!!
                } catch (e: Exception) {
                }
            }
        }
        return result
    }

    /**
     * 获取单元格相应的数据(有ID之分)
     *
     * @param position
     * @param entity   列设置
     */
    private fun formatData(
        json: JsonObject,
        position: Int,
        entity: HousePosterSettingEntity,
        isScan: Boolean
    ): String {
        var filed =
            if (isScan) {
                entity.headerSign
            } else {
                entity.jsonName
            }
        var result = "--"
        // The "0.0" pattern always yields one decimal digit, such as "89.0", and has no grouping;
        // formatArea and formatPriceTotal strip the ".0" again.
        var decimalFormat = DecimalFormat("0.0")

        // Only the else branch catches exceptions. In the named cases a missing key throws out of
        // refreshItemUI, so the JSON must contain each key those cases read.
        when (filed) {
            "id" -> {
                result = if (isScan) {
                    json.get(filed).asInt.toString()
                } else {
                    (json.get(filed).asInt + 1).toString()
                }
            }
            ("Id") -> {
                result = if (isScan) {
                    position.toString()
                } else {
                    (position + 1).toString()
                }
            }
            ("Room") -> { //室
                result =
                    formatRoom(
                        json.get("RoomCount").asInt,
                        json.get("HallCount").asInt,
                        json.get("ToiletCount").asInt
                    )
            }
            ("AreaTotal") -> { //面积
                // For example, 89 becomes "89.0m²" and then "89m²", while zero becomes "0.0m²" and
                // shows "--".
                result =
                    formatArea(
                        decimalFormat.format(
                            json.get(filed).asFloat
                        ) + "m²"
                    )
            }
            ("MinRentTime") -> {//最短租期
                // Codes 0 to 5 map to a rent term; any other code keeps "--".
                when (json.get(filed).asInt) {
                    0 -> result = "30天以内"
                    1 -> result = "一个月"
                    2 -> result = "三个月"
                    3 -> result = "半年"
                    4 -> result = "一年"
                    5 -> result = "一年以上"

                }

            }
            ("Floor") -> { //楼层
                var floor = json.get("Floor").asInt
                var floorTotal = json.get("FloorTotal").asInt
                // With switchFloor set, the text is plain "floor/total", such as "5/18"; otherwise
                // FormatUtils builds the text from both numbers.
                result =
                    if (!SharePrefManager.switchFloor) floor.let { FormatUtils.formatFloorDescription(it, floorTotal) } else floor.toString() + "/" + floorTotal

            }
            ("Ownership") -> {//产权
                // Codes 1 to 11 have names, and every other code, including 0, shows "其他".
                result = when (json.get(filed).asInt) {
                    1 -> "个人产权"
                    2 -> "单位产权"
                    3 -> "售后产权"
                    4 -> "家庭共有"
                    5 -> "使用权"
                    6 -> "小产权"
                    7 -> "协议房"
                    8 -> "私产"
                    9 -> "公产"
                    10 -> "合同发票"
                    11 -> "三联单"
                    else -> "其他"
                }
            }
            ("Direction") -> { //朝向
                result =
                    json.get(filed)?.asString?.let { s -> formatDirection(s) } ?: "--"
            }
            ("Foregift") -> { //押金
                // For example, 3000 gives "3000.0" and then "3000元"; zero gives "0.0" and shows
                // "--".
                result = decimalFormat.format(
                    json.get(filed).asFloat
                )
                result =
                    formatPriceTotal(result, "元")
            }
            ("PriceTotal") -> { //总价
                // Divided by 10000 to match the "万" unit from format4Data, so 1250000 shows as
                // "125.0".
                result = decimalFormat.format(
                    json.get(filed).asFloat / 10000
                )
            }
            ("RentPrice") -> {//租金
                result = decimalFormat.format(
                    json.get(filed).asFloat
                )
            }
            ("PricePerSquareMeter") -> {
                result = decimalFormat.format(
                    json.get(filed).asFloat
                )
            }
            ("BuiltYear") -> { //年代
                result =
                    json.get(filed).asString?.let { s ->
                        formatYear(
                            s
                        )
                    }!!
            }
            ("Community") -> { //小区
                // When Constants.isBeijingRunfeng() is true, the community column shows
                // CustomField1, or a fixed slogan when that field is empty, instead of the
                // community name.
                result = if (Constants.isBeijingRunfeng()) {
                    if (TextUtils.isEmpty(json.get("CustomField1")?.asString)) "真图真价24小时可约看" else json.get(
                        "CustomField1"
                    ).asString
                } else {
                    json.get(filed).asString?.let { s -> formatString(s) }!!
                }
            }
            ("PKBuildingType") -> { //楼盘类型
                // Resolves the key through the companion lookup, so an unknown key shows "--".
                result = formatHouseType(json.get(filed).asString!!)
            }
            else -> {
                try {
                    result = json.get(filed).asString
                        ?.let { s -> formatString(s) }!!
                } catch (e: Exception) {
                }
            }
        }
        return result
    }


    /**
     * Only the exact "0.0" counts as zero. A value that already carries the unit is returned
     * unchanged; otherwise every ".0" is removed before the unit is appended.
     */
    private fun formatPriceTotal(price: String, priceUnit: String): String {
        if (price == "0.0") {
            return "--"
        }
        return if (price.contains(priceUnit)) {
            price
        } else price.replace(".0", "") + priceUnit
    }

    /**
     * Both "0.0m²" and "0m²" count as zero; every other value only loses its ".0" occurrences.
     */
    private fun formatArea(area: String): String {
        return if (area == "0.0m²" || area == "0m²") {
            "--"
        } else area.replace(".0", "")
    }

    /**
     * Shows "--" only when all three counts are zero, for example 0-0-0; otherwise the text is
     * room-hall-toilet, such as "3-2-1".
     */
    private fun formatRoom(roomCount: Int, hallCount: Int, toiletCount: Int): String {
        return if (roomCount == 0 && hallCount == 0 && toiletCount == 0) {
            "--"
        } else String.format(
            "%s-%s-%s",
            roomCount,
            hallCount,
            toiletCount
        )
    }

    /**
     * 格式化朝向
     *
     * @param direction
     * @return
     */
    private fun formatDirection(direction: String): String {
        return if (TextUtils.isEmpty(direction)) "--" else direction
    }

    /**
     * 格式化建成年代
     *
     * @param year
     * @return
     */
    private fun formatYear(year: String): String {
        // An unparsable year stays 0 and so falls under the 1900 cutoff; for example, "abc" shows
        // "--" and "2005" shows "2005年".
        var iyear = 0
        try {
            iyear = year.toInt()
        } catch (e: java.lang.Exception) {
        }
        return if (iyear < 1900) "--" else "${year}年"
    }

    /**
     * 格式化楼层 .
     *
     * @param floor 楼层
     * @return 格式化 0返回"--" 否则原样返回
     */
    private fun formatFloor(floor: Int): String {
        return if (floor == 0) "--" else floor.toString()
    }

    /**
     * 格式化字符串, 空字符串返回 --, 否则原样返回
     *
     * @param src 字符串
     * @return 格式化结果
     */
    private fun formatString(src: String): String {
        // Shared fallback for plain string columns, so an empty value shows "--" rather than a
        // blank cell.
        return if (TextUtils.isEmpty(src)) "--" else src
    }
}
