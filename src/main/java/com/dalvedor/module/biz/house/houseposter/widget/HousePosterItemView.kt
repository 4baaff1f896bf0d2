/*
 * A LinearLayout row that serves either as the header row or as one data row of a poster table,
 * with up to seven TextView cells inflated from a layout. Each entry of columnList drives the cell
 * at the same index, so entry 0 fills mTvItem_1 and entry 6 fills mTvItem_7, and entries past the
 * seventh are ignored. refreshHeadUI writes bold header names. refreshItemUI turns a
 * HouseListEntity into a Gson JsonObject and formats one field per column through formatData. Both
 * methods size their cells the same way: formatWeight picks a layout weight from headerLength,
 * narrowing a block column to 4 when any column is community, and initWeight turns that weight
 * into a weight and maxEms pair.
 */
package com.dalvedor.module.biz.house.houseposter.widget

import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.dalvedor.module.biz.house.R
import com.dalvedor.module.sdk.app.Constants
import com.dalvedor.module.sdk.app.HouseInfo
import com.dalvedor.module.sdk.db.SQLiteManager
import com.dalvedor.module.sdk.domain.entity.BuildingTypesEntityDao
import com.dalvedor.module.sdk.domain.entity.HouseListEntity
import com.dalvedor.module.sdk.domain.entity.HousePosterSettingEntity
import com.dalvedor.module.sdk.utils.SharePrefManager
import com.dalvedor.module_common.utils.FormatUtils
import com.google.gson.Gson
import com.google.gson.JsonObject
import java.text.DecimalFormat
import org.greenrobot.greendao.query.WhereCondition

/**
 * Cells are found by id on every access rather than cached, so each call reads the current
 * children inflated into this layout.
 */
class HousePosterItemView : LinearLayout {

    /**
     * The shorter constructors chain into the three-argument one, so inflation happens once
     * whichever one the framework or code calls.
     */
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr) {
        // Inflating with this as root attaches the seven cells directly as children of this
        // LinearLayout, which is why initWeight can give them LinearLayout.LayoutParams.
        LayoutInflater.from(context).inflate(R.layout.module_house_view_poster_head_table, this)
    }

    /**
     * Sets up the header row, with one bold cell per column showing HeaderName. textColor is a
     * color resource id, textSize is in sp, and textBackground is a drawable resource id. -1 for
     * any of them leaves that property as the layout or a previous call set it.
     */
    fun refreshHeadUI(
        columnList: List<HousePosterSettingEntity>,
        textColor: Int = -1,
        textSize: Int = -1,
        textBackground: Int = -1
    ) {
        // Cells 4–7 are hidden first and shown again only when the list reaches them, so a reused
        // row with fewer columns does not keep stale cells. Cells 1–3 are never hidden here, so a
        // list shorter than three leaves the unused ones in their earlier state.
        findViewById<TextView>(R.id.mTvItem_4).visibility = GONE
        findViewById<TextView>(R.id.mTvItem_5).visibility = GONE
        findViewById<TextView>(R.id.mTvItem_6).visibility = GONE
        findViewById<TextView>(R.id.mTvItem_7).visibility = GONE
        // Computed once before the loop because every column's weight depends on whether any
        // column in the list is community.
        val isHasCommunity = inspectIsHasCommunity(columnList)
        columnList.forEachIndexed { index, posterEntity ->
            when (index) {
                0 -> {
                    findViewById<TextView>(R.id.mTvItem_1).visibility = VISIBLE
                    findViewById<TextView>(R.id.mTvItem_1).text = posterEntity.HeaderName
                    findViewById<TextView>(R.id.mTvItem_1).typeface = Typeface.DEFAULT_BOLD
                    findViewById<TextView>(R.id.mTvItem_1).initTextColor(textColor)
                    findViewById<TextView>(R.id.mTvItem_1).initTextSize(textSize)
                    findViewById<TextView>(R.id.mTvItem_1).initTextBackground(textBackground)
                    findViewById<TextView>(R.id.mTvItem_1).initWeight(
                        posterEntity.formatWeight(isHasCommunity)
                    )
                }

                1 -> {
                    findViewById<TextView>(R.id.mTvItem_2).visibility = VISIBLE
                    findViewById<TextView>(R.id.mTvItem_2).text = posterEntity.HeaderName
                    findViewById<TextView>(R.id.mTvItem_2).typeface = Typeface.DEFAULT_BOLD
                    findViewById<TextView>(R.id.mTvItem_2).initTextColor(textColor)
                    findViewById<TextView>(R.id.mTvItem_2).initTextSize(textSize)
                    findViewById<TextView>(R.id.mTvItem_2).initTextBackground(textBackground)
                    findViewById<TextView>(R.id.mTvItem_2).initWeight(
                        posterEntity.formatWeight(isHasCommunity)
                    )
                }

                2 -> {
                    findViewById<TextView>(R.id.mTvItem_3).visibility = VISIBLE
                    findViewById<TextView>(R.id.mTvItem_3).text = posterEntity.HeaderName
                    findViewById<TextView>(R.id.mTvItem_3).typeface = Typeface.DEFAULT_BOLD
                    findViewById<TextView>(R.id.mTvItem_3).initTextColor(textColor)
                    findViewById<TextView>(R.id.mTvItem_3).initTextSize(textSize)
                    findViewById<TextView>(R.id.mTvItem_3).initTextBackground(textBackground)
                    findViewById<TextView>(R.id.mTvItem_3).initWeight(
                        posterEntity.formatWeight(isHasCommunity)
                    )
                }

                3 -> {
                    findViewById<TextView>(R.id.mTvItem_4).visibility = VISIBLE
                    findViewById<TextView>(R.id.mTvItem_4).text = posterEntity.HeaderName
                    findViewById<TextView>(R.id.mTvItem_4).typeface = Typeface.DEFAULT_BOLD
                    findViewById<TextView>(R.id.mTvItem_4).initTextColor(textColor)
                    findViewById<TextView>(R.id.mTvItem_4).initTextSize(textSize)
                    findViewById<TextView>(R.id.mTvItem_4).initTextBackground(textBackground)
                    findViewById<TextView>(R.id.mTvItem_4).initWeight(
                        posterEntity.formatWeight(isHasCommunity)
                    )
                }

                4 -> {
                    findViewById<TextView>(R.id.mTvItem_5).visibility = VISIBLE
                    findViewById<TextView>(R.id.mTvItem_5).text = posterEntity.HeaderName
                    findViewById<TextView>(R.id.mTvItem_5).typeface = Typeface.DEFAULT_BOLD
                    findViewById<TextView>(R.id.mTvItem_5).initTextColor(textColor)
                    findViewById<TextView>(R.id.mTvItem_5).initTextSize(textSize)
                    findViewById<TextView>(R.id.mTvItem_5).initTextBackground(textBackground)
                    findViewById<TextView>(R.id.mTvItem_5).initWeight(
                        posterEntity.formatWeight(isHasCommunity)
                    )
                }

                5 -> {
                    findViewById<TextView>(R.id.mTvItem_6).visibility = VISIBLE
                    findViewById<TextView>(R.id.mTvItem_6).text = posterEntity.HeaderName
                    findViewById<TextView>(R.id.mTvItem_6).typeface = Typeface.DEFAULT_BOLD
                    findViewById<TextView>(R.id.mTvItem_6).initTextColor(textColor)
                    findViewById<TextView>(R.id.mTvItem_6).initTextSize(textSize)
                    findViewById<TextView>(R.id.mTvItem_6).initTextBackground(textBackground)
                    findViewById<TextView>(R.id.mTvItem_6).initWeight(
                        posterEntity.formatWeight(isHasCommunity)
                    )
                }

                6 -> {
                    findViewById<TextView>(R.id.mTvItem_7).visibility = VISIBLE
                    findViewById<TextView>(R.id.mTvItem_7).text = posterEntity.HeaderName
                    findViewById<TextView>(R.id.mTvItem_7).typeface = Typeface.DEFAULT_BOLD
                    findViewById<TextView>(R.id.mTvItem_7).initTextColor(textColor)
                    findViewById<TextView>(R.id.mTvItem_7).initTextSize(textSize)
                    findViewById<TextView>(R.id.mTvItem_7).initTextBackground(textBackground)
                    findViewById<TextView>(R.id.mTvItem_7).initWeight(
                        posterEntity.formatWeight(isHasCommunity)
                    )
                }
            }
        }
    }

    /**
     * Fills one data row. When isScan is true, the JSON comes from the entity's stored jsonObject
     * string and columns are keyed by headerSign. Otherwise the entity itself is serialized by
     * Gson and columns are keyed by jsonName. position is the row's index, used for the
     * sequence-number column.
     */
    fun refreshItemUI(
        houseListEntity: HouseListEntity,
        columnList: List<HousePosterSettingEntity>,
        position: Int,
        isScan: Boolean,
        textColor: Int = -1,
        textSize: Int = -1
    ) {
        // A parse failure or a null jsonObject string surfaces here, before any cell is touched.
        val json: JsonObject = if (isScan) {
            Gson().fromJson(houseListEntity.jsonObject, JsonObject::class.java)
        } else {
            Gson().fromJson(Gson().toJson(houseListEntity), JsonObject::class.java)
        }
        // Data cells always get this fixed bordered background; unlike refreshHeadUI, callers
        // cannot override it.
        val textBackground = R.drawable.layer_list_poster_item_solid_fff_stroke_223
        findViewById<TextView>(R.id.mTvItem_4).visibility = GONE
        findViewById<TextView>(R.id.mTvItem_5).visibility = GONE
        findViewById<TextView>(R.id.mTvItem_6).visibility = GONE
        findViewById<TextView>(R.id.mTvItem_7).visibility = GONE
        val isHasCommunity = inspectIsHasCommunity(columnList)
        columnList.forEachIndexed { index, posterEntity ->
            when (index) {
                0 -> {
                    findViewById<TextView>(R.id.mTvItem_1).visibility = VISIBLE
                    // The text is set before initWeight runs, so its check for "租金" tests the
                    // formatted data value here, not the header name.
                    findViewById<TextView>(R.id.mTvItem_1).text =
                        json.formatData(position, posterEntity, isScan)
                    findViewById<TextView>(R.id.mTvItem_1).initTextColor(textColor)
                    findViewById<TextView>(R.id.mTvItem_1).initTextSize(textSize)
                    findViewById<TextView>(R.id.mTvItem_1).initTextBackground(textBackground)
                    findViewById<TextView>(R.id.mTvItem_1).initWeight(
                        posterEntity.formatWeight(isHasCommunity)
                    )
                }

                1 -> {
                    findViewById<TextView>(R.id.mTvItem_2).visibility = VISIBLE
                    findViewById<TextView>(R.id.mTvItem_2).text =
                        json.formatData(position, posterEntity, isScan)
                    findViewById<TextView>(R.id.mTvItem_2).initTextColor(textColor)
                    findViewById<TextView>(R.id.mTvItem_2).initTextSize(textSize)
                    findViewById<TextView>(R.id.mTvItem_2).initTextBackground(textBackground)
                    findViewById<TextView>(R.id.mTvItem_2).initWeight(
                        posterEntity.formatWeight(isHasCommunity)
                    )
                }

                2 -> {
                    findViewById<TextView>(R.id.mTvItem_3).visibility = VISIBLE
                    findViewById<TextView>(R.id.mTvItem_3).text =
                        json.formatData(position, posterEntity, isScan)
                    findViewById<TextView>(R.id.mTvItem_3).initTextColor(textColor)
                    findViewById<TextView>(R.id.mTvItem_3).initTextSize(textSize)
                    findViewById<TextView>(R.id.mTvItem_3).initTextBackground(textBackground)
                    findViewById<TextView>(R.id.mTvItem_3).initWeight(
                        posterEntity.formatWeight(isHasCommunity)
                    )
                }

                3 -> {
                    findViewById<TextView>(R.id.mTvItem_4).visibility = VISIBLE
                    findViewById<TextView>(R.id.mTvItem_4).text =
                        json.formatData(position, posterEntity, isScan)
                    findViewById<TextView>(R.id.mTvItem_4).initTextColor(textColor)
                    findViewById<TextView>(R.id.mTvItem_4).initTextSize(textSize)
                    findViewById<TextView>(R.id.mTvItem_4).initTextBackground(textBackground)
                    findViewById<TextView>(R.id.mTvItem_4).initWeight(
                        posterEntity.formatWeight(isHasCommunity)
                    )
                }

                4 -> {
                    findViewById<TextView>(R.id.mTvItem_5).visibility = VISIBLE
                    findViewById<TextView>(R.id.mTvItem_5).text =
                        json.formatData(position, posterEntity, isScan)
                    findViewById<TextView>(R.id.mTvItem_5).initTextColor(textColor)
                    findViewById<TextView>(R.id.mTvItem_5).initTextSize(textSize)
                    findViewById<TextView>(R.id.mTvItem_5).initTextBackground(textBackground)
                    findViewById<TextView>(R.id.mTvItem_5).initWeight(
                        posterEntity.formatWeight(isHasCommunity)
                    )
                }

                5 -> {
                    findViewById<TextView>(R.id.mTvItem_6).visibility = VISIBLE
                    findViewById<TextView>(R.id.mTvItem_6).text =
                        json.formatData(position, posterEntity, isScan)
                    findViewById<TextView>(R.id.mTvItem_6).initTextColor(textColor)
                    findViewById<TextView>(R.id.mTvItem_6).initTextSize(textSize)
                    findViewById<TextView>(R.id.mTvItem_6).initTextBackground(textBackground)
                    findViewById<TextView>(R.id.mTvItem_6).initWeight(
                        posterEntity.formatWeight(isHasCommunity)
                    )
                }

                6 -> {
                    findViewById<TextView>(R.id.mTvItem_7).visibility = VISIBLE
                    findViewById<TextView>(R.id.mTvItem_7).text =
                        json.formatData(position, posterEntity, isScan)
                    findViewById<TextView>(R.id.mTvItem_7).initTextColor(textColor)
                    findViewById<TextView>(R.id.mTvItem_7).initTextSize(textSize)
                    findViewById<TextView>(R.id.mTvItem_7).initTextBackground(textBackground)
                    findViewById<TextView>(R.id.mTvItem_7).initWeight(
                        posterEntity.formatWeight(isHasCommunity)
                    )
                }
            }
        }
    }

    /** 字体颜色 **/
    private fun TextView.initTextColor(textColor: Int) {
        // -1 means keep the current color. Any other value is treated as a color resource id and
        // resolved through ContextCompat, so passing a raw ARGB value would fail the resource
        // lookup.
        if (textColor == -1) return
        setTextColor(ContextCompat.getColor(context, textColor))
    }


    /** 字体大小 **/
    private fun TextView.initTextSize(textSize: Int) {
        // The size is applied in sp, so 12 gives 12sp text, which scales with the user's font
        // setting.
        if (textSize == -1) return
        setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize.toFloat())
    }


    /** 背景 **/
    private fun TextView.initTextBackground(textBackground: Int) {
        if (textBackground == -1) return
        setBackgroundResource(textBackground)
    }


    /** 权重 **/
    private fun TextView.initWeight(weight: Float) {
        // Maps a weight to a layout weight and a maxEms cap. For example, 15 gives 15 with 6 ems,
        // or 9 ems when the text is exactly "租金". 9 gives 4 ems, while 6 and 4 both give 2 ems.
        // Any other value, such as 10, falls back to weight 7 with 4 ems.
        val layoutWeight = when (weight) {
            15f -> {
                maxEms = if (text == "租金") 9 else 6
                15f
            }
            9f -> {
                maxEms = 4
                9f
            }
            6f -> {
                maxEms = 2
                6f
            }
            4f -> {
                maxEms = 2
                4f
            }
            else -> {
                maxEms = 4
                7f
            }
        }
        // Single line with an end ellipsis keeps every cell one row high, so long values are cut
        // instead of wrapping.
        setSingleLine()
        ellipsize = TextUtils.TruncateAt.END
        // A zero width plus weight makes cells share the row in proportion. With weights 15, 9 and
        // 6, the first cell gets 15/30, which is half the width.
        layoutParams = LayoutParams(
            0,
            LayoutParams.MATCH_PARENT,
            layoutWeight
        )
    }


    /** 是否有小区 **/
    private fun inspectIsHasCommunity(columnList: List<HousePosterSettingEntity>): Boolean {
        // Returns at the first column whose headerSign is "community". An empty list gives false.
        columnList.forEach {
            if (it.headerSign == "community") return true
        }
        return false
    }


    /** 列所占权重 **/
    private fun HousePosterSettingEntity.formatWeight(isHasCommunity: Boolean): Float {
        // The block column shrinks to 4 only when a community column is also present. Every other
        // column uses headerLength, and the !! throws if that is null.
        return if (headerSign == "block" && isHasCommunity) 4f else headerLength!!
    }
    /** 格式化内容 **/
    private fun JsonObject.formatData(
        position: Int,
        posterEntity: HousePosterSettingEntity,
        isScan: Boolean
    ): String {
        // The key must match the JSON source chosen in refreshItemUI: headerSign for stored scan
        // JSON, jsonName for the serialized entity.
        val name = if (isScan) posterEntity.headerSign else posterEntity.jsonName
        // Only the else branch catches exceptions. Most named branches expect their fields to
        // exist, and a missing or null member throws out of this method.
        when (name) {
            "id" -> {
                // Uses the stored id as-is for scan data and adds one otherwise, so an id of 0
                // shows "0" in scan mode and "1" in the other mode.
                return if (isScan) {
                    this.get("id").asInt.toString()
                } else {
                    (this.get("id").asInt + 1).toString()
                }
            }
            "Id" -> {
                // Shows the row position rather than a field. Position 0 displays "0" in scan mode
                // and "1" otherwise.
                return if (isScan) {
                    position.toString()//增加序号
                } else {
                    (position + 1).toString()//增加序号
                }
            }
            "Community" -> {
                // When Constants.isBeijingRunfeng() is true, CustomField1 is shown, or a fixed
                // phrase when it is absent or empty. Otherwise the Community value goes through
                // formatString.
                return if (Constants.isBeijingRunfeng()) {
                    if (TextUtils.isEmpty(this.get("CustomField1")?.asString)) "真图真价24小时可约看" else this.get(
                        "CustomField1"
                    ).asString // 定制的小区显示内容
                } else {
                    this.get(name).asString.formatString()
                }
            }
            "BuiltYear" -> {
                return this.get(name).asString.formatYear()
            }
            "Direction" -> {
                // Unlike most branches, a missing Direction member gives "" through ?:, which
                // formatDirection turns into "--".
                return (this.get(name)?.asString ?: "").formatDirection()
            }
            "Room" -> {
                // All three counts must be present as numbers. For example, 3, 2 and 1 give
                // "3-2-1".
                val roomCount = this.get("RoomCount").asInt
                val hallCount = this.get("HallCount").asInt
                val toiletCount = this.get("ToiletCount").asInt
                return formatRoom(roomCount, hallCount, toiletCount)
            }
            "Floor" -> {
                // Both floor members are read before the preference check, so either one missing
                // throws even when the formatted description is not used.
                val floor = this.get("Floor").asInt
                val floorTotal = this.get("FloorTotal").asInt
                // The switchFloor preference chooses the raw form, such as "5/18" for floor 5 of
                // 18, over FormatUtils' description.
                return if (!SharePrefManager.switchFloor) {
                    FormatUtils.formatFloorDescription(floor, floorTotal)
                } else {
                    "$floor/$floorTotal"
                }
            }
            "AreaTotal" -> {
                // Formats to one decimal and appends m², then formatArea strips the ".0". For
                // example, 89 gives "89.0m²" and then "89m²", while 0 gives "--".
                return (DecimalFormat("0.0").format(this.get(name).asFloat) + "m²").formatArea()
            }
            "PriceTotal" -> {
                // Converts the raw total to units of ten thousand before formatting. 1250000 gives
                // "125.0" and then "125万", while 1234567 gives "123.5万".
                return DecimalFormat("0.0").format(this.get(name).asFloat / 10000)
                    .formatPriceTotal("万")
            }
            "RentPrice" -> {
                val price = DecimalFormat("0.0").format(this.get(name).asFloat)
                // The unit text is looked up in HouseInfo.units by the RentPriceUnit code and used
                // as the suffix appended to the price.
                val unit = HouseInfo.units.get(this.get("RentPriceUnit").asInt)
                return price.formatPriceTotal(unit)
            }
            "PKBuildingType" -> {
                // Resolves the building type key through a database lookup on every cell render;
                // see formatHouseType.
                return formatHouseType(this.get(name).asString)
            }
            "PricePerSquareMeter" -> {
                return DecimalFormat("0.0").format(this.get(name).asFloat).formatPriceTotal("元/m²")
            }
            "Foregift" -> {
                return DecimalFormat("0.0").format(this.get(name).asFloat).formatPriceTotal("元")
            }
            "MinRentTime" -> {
                // Codes 0–5 map to rental periods; any other value shows "--".
                return when (this.get(name).asInt) {
                    0 -> "30天以内"
                    1 -> "一个月"
                    2 -> "三个月"
                    3 -> "半年"
                    4 -> "一年"
                    5 -> "一年以上"
                    else -> "--"
                }
            }
            "Ownership" -> {
                // Codes 1–11 map to ownership kinds; any other value shows "其他".
                return when (this.get(name).asInt) {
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
            else -> {
                // The only branch that catches exceptions. A missing member, a JSON null or a
                // non-primitive value all display "--", and an empty string also becomes "--"
                // through formatString.
                return try {
                    this.get(name).asString.formatString()
                } catch (e: Exception) {
                    "--"
                }
            }
        }
    }

    /**
     * Non-numeric text parses as 0, so it and any year before 1900 show "--". For example, "2005"
     * becomes "2005年".
     */
    private fun String.formatYear(): String {
        val year = try {
            this.toInt()
        } catch (e: Exception) {
            0
        }
        if (year < 1900) return "--"
        return "${this}年"
    }

    private fun Int.formatFloor(): String = if (this == 0) "--" else this.toString()

    /**
     * Empty text becomes the "--" placeholder so that a blank value still fills the cell.
     */
    private fun String.formatString(): String = if (TextUtils.isEmpty(this)) "--" else this

    /**
     * Both "0.0m²" and "0m²" count as empty. Any other value has ".0" removed, so "120.0m²"
     * becomes "120m²" while "85.5m²" is kept.
     */
    private fun String.formatArea(): String =
        if (this == "0.0m²" || this == "0m²") "--" else this.replace(
            ".0",
            ""
        )

    /**
     * Shows "--" only when all three counts are zero. A partial layout such as 1, 0, 1 still
     * prints "1-0-1".
     */
    private fun formatRoom(roomCount: Int, hallCount: Int, toiletCount: Int): String =
        if (roomCount == 0 && hallCount == 0 && toiletCount == 0) "--" else String.format(
            "%s-%s-%s", roomCount, hallCount, toiletCount
        )


    private fun String.formatDirection(): String = if (TextUtils.isEmpty(this)) "--" else this

    /**
     * "0.0" becomes "--". Text that already contains the suffix is returned unchanged. Otherwise
     * ".0" is removed and the suffix appended, so "3500.0" with "元" gives "3500元" and "12.5" gives
     * "12.5元".
     */
    private fun String.formatPriceTotal(suffix: String): String = if (this == "0.0") "--"
    else if (this.contains(suffix)) this else "${this.replace(".0", "")}$suffix"

    companion object {
        /**
         * Runs a synchronous greenDAO query on the calling thread, binding pkBuildingType to the
         * raw condition on PKBuildingType. unique() yields the single matching row or null, and
         * null maps to "--". greenDAO's unique() throws if more than one row matches, and the
         * query needs SQLiteManager.daoSession to be ready.
         */
        fun formatHouseType(pkBuildingType: String): String =
            SQLiteManager.daoSession.buildingTypesEntityDao.queryBuilder().where(
                WhereCondition.StringCondition("T.PKBuildingType=?", pkBuildingType)
            ).orderDesc(BuildingTypesEntityDao.Properties.DisplayIndex).unique().run {
                if (this == null) "--" else Description
            }
    }

}
