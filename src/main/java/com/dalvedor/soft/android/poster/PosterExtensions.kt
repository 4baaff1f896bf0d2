/*
 * Turns a HouseModel into the label/value pairs and display strings a poster shows, falling back
 * to a default text wherever a field is missing or zero. It also maps an edited PosterItemModel
 * back onto a PosterItemEntity. Room layout is the only case that reads the database, through a
 * BuildingTypes lookup when every count is zero.
 */
package com.dalvedor.soft.android.poster

import android.text.TextUtils
import com.dalvedor.module.sdk.app.Constants
import com.dalvedor.module.sdk.app.DataCache
import com.dalvedor.module.sdk.db.SQLiteManager
import com.dalvedor.module.sdk.domain.entity.PosterItemEntity
import com.dalvedor.module.sdk.domain.model.HouseType
import com.dalvedor.module.sdk.extensions.flattenWith
import com.dalvedor.soft.android.DataModel.Model.HouseModel
import com.dalvedor.soft.android.poster.houseposter.edit.PosterItemModel
import java.util.Locale

/**
 * Rent uses Price2 with one decimal plus the rent unit from DataCache, and sale uses Price1 in
 * ten-thousands with two decimals. Trailing zero decimals are stripped, so a Price1 of 1,250,000
 * gives "125万". A price whose whole part is 0, such as a sale below 10,000, keeps the fallback
 * text.
 */
fun HouseModel.getTypeAndPrice(): Pair<String, String> {
    val type: String
    var price = "面议"
    if (HouseType.Rent == houseType) {
        if (Price2.toInt() != 0) price = "%.1f%s".format(Locale.CHINA, Price2, DataCache.GetRentPriceUnit(PriceUnit)).replace(".0", "")
        type = "租金"
    } else {
        if ((Price1 / 10000).toInt() != 0) price = "%.2f万".format(Locale.CHINA, Price1 / 10000).replace(".00", "")
        type = "售价"
    }
    return Pair(type, price)
}

/**
 * All-zero counts mean the layout is unknown. A matching commercial description replaces both
 * label and value, a row with any other description leaves the default, and no row at all shows
 * the zero layout itself.
 */
fun HouseModel.getTypeAndRoom(default: String = "--"): Pair<String, String> {
    var type = "户型"
    val room = "%d室%d厅%d卫".format(Locale.CHINA, RoomCount, HallCount, ToiletCount)
    var value = default
    if ("0室0厅0卫" == room) {
        // Quotes are doubled so the key cannot break out of the SQL literal
        val sql = String.format("SELECT * FROM BuildingTypes WHERE PKBuildingType='%s'", PKBuildingType.toString().replace("'", "''"))
        val cursor = SQLiteManager.rawQuery(sql)
        cursor.use { cursor1->
            if (cursor1.moveToFirst()) {
                val des = cursor1.getString(cursor1.getColumnIndex("Description"))
                if ("商铺" == des || "写字楼" == des || "厂房" == des || "仓库" == des) {
                    type = "类型"
                    value = des
                }
            } else {
                value = room
            }
        }
    } else {
        // Zero parts are dropped one by one, so 2 rooms, 1 hall and 0 toilets becomes "2室1厅". An
        // empty search string leaves the text unchanged.
        value = room.replace(if (RoomCount == 0) "0室" else "", "").replace(if (HallCount == 0) "0厅" else "", "").replace(if (ToiletCount == 0) "0卫" else "", "")
    }
    return Pair(type, value)
}

/**
 * Area2 below 1 counts as unset.
 */
fun HouseModel.getArea(): String = if (Area2.toInt() == 0) "--" else Area2.toString() + "㎡"
fun HouseModel.getCommunity(default: String = "--"): String {
    return if (Constants.isBeijingRunfeng()) {
        if (TextUtils.isEmpty(CustomField1)) "真图真价24小时可约看" else CustomField1
    } else {
        Community ?: default
    }
}
fun HouseModel.getDecoration(default: String = "--"): String = Decoration ?: default
fun HouseModel.getDirection(default: String = "--"): String = Direction ?: default
fun HouseModel.getFacilities(default: String = "--"): String {
    // Facility names come from DataCache for the HouseFacilities value and are joined with "、"; an
    // empty list yields the default.
    val listFacilities = DataCache.getInstance().getFacilitiesByIdSum(HouseFacilities).map{ it.Facility}
    return if (listFacilities.isNotEmpty()) {
        listFacilities.flattenWith("、")
    } else {
        default
    }
}
/**
 * Years before 1900, including 0, count as unset.
 */
fun HouseModel.getYear(default: String = "--"): String { return if (BuiltYear >= 1900) BuiltYear.toString() else default }
val HouseModel.floor: String get() =  Floor1.toString()
fun HouseModel.getFullFloor(): String { return "$Floor1/$Floor2" }
fun HouseModel.getBusinessNumber(default: String = ""): String = BusinessNumber ?: default


/**
 * Arguments are positional, so their order must follow the PosterItemEntity constructor.
 */
fun PosterItemModel.toEntity(): PosterItemEntity {
    return PosterItemEntity(
        PKUser,
        PKHouse,
        type,
        title,
        sort,
        maxLength,
        itemType,
        content,
        desc1,
        isShowCheck,
        isCheck,
        isCanDrag,
        isShowSwitch,
        isShowDivider,
        isShowDesc2,
        desc2,
        switchState
    )
}
