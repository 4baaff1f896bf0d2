/*
 * Top-level helpers that turn house listing numbers (prices, room counts, areas, floors, image
 * counts) into short display strings, mostly in Chinese units. Sale totals are divided by 10000 to
 * show in units of 万, while rent and per-square-meter prices keep their raw value. Most numeric
 * output goes through replaceZeroAndDot, so a formatted "150.00" shows as "150". Range formatters
 * share one pattern: both bounds non-positive gives a default text, one positive bound gives "以上"
 * or "以下", and two give "a-b".
 */
package com.dalvedor.module.biz.house.list

import android.text.TextUtils
import com.dalvedor.module.sdk.app.DataCache
import com.dalvedor.module.sdk.domain.entity.HouseListEntity
import com.dalvedor.module.sdk.domain.model.HouseType
import java.text.DecimalFormat
import java.util.Locale

fun getCommunity(community: String): String {
    if (TextUtils.isEmpty(community))
        return "暂无小区"
    return community
}

fun getPriceTotal(price: Double): String {
    return getPriceTotal(price, "%.2f")
}

/**
 * Divides by 10000 before formatting, so 1500000 becomes "150.00" and then "150"; the caller
 * appends the 万 unit.
 */
fun getPriceTotal(price: Double, format: String): String {
    val strPrice = String.format(Locale.CHINA, format, price / 10000)
    return replaceZeroAndDot(strPrice)
}

fun getPriceUnit(price: Double): String {
    return getPriceUnit(price, "%.2f")
}

fun getPriceUnit(price: Double, format: String): String {
    val strPrice = String.format(Locale.CHINA, format, price)
    return replaceZeroAndDot(strPrice)
}

/**
 * A zero price comes back as "0" for sales but as "面议" for rent, so callers must handle both
 * forms.
 */
fun getPriceUnit(house: HouseListEntity): String {
    if (house.houseType != HouseType.Rent.value) {
        val houseInfo = getPriceUnit(house.pricePerSquareMeter.toDouble())
        return if (houseInfo == "0") houseInfo else "${houseInfo}元/㎡"
    } else {
        val houseInfo = getPriceUnit(house.rentPrice.toDouble())
        return if (houseInfo != "0") houseInfo + DataCache.GetRentPriceUnit(house.rentPriceUnit) else "面议"
    }
}

fun getContractPrice(price: Double): String {
    return if (price == 0.0) "面议" else DecimalFormat("#,##0.00").format(price) + "元"
}

fun getPricePerSquareMeter(pricePerSquareMeter: Float): String {
    return DecimalFormat("#,###").format(pricePerSquareMeter.toDouble()) + "元/平"
}

/**
 * Rent prefers monthlyRentPrice, e.g. 3500 gives "3,500.00", stripped to "3,500元/月". The
 * priceTotal fallback is not stripped and keeps ".00".
 */
fun getHouseListModelPrice(houseListModel: HouseListEntity): String {
    val numberFormat = DecimalFormat("#,##0.00")
    return if (houseListModel.houseType == HouseType.Rent.value) {
        if (houseListModel.monthlyRentPrice != 0f)
            replaceZeroAndDot(numberFormat.format(houseListModel.monthlyRentPrice.toDouble()).toString()) + "元/月"
        else if (houseListModel.priceTotal != 0f)
            numberFormat.format(houseListModel.priceTotal.toDouble()).toString() + "元/月"
        else
            "面议"
    } else {
        if (houseListModel.priceTotal != 0f) {
            // priceTotal is a Float here, so the division by 10000 is done in single precision
            // before "%.2f" rounding.
            val houseInfo = String.format(Locale.CHINA, "%.2f", houseListModel.priceTotal / 10000)
            return replaceZeroAndDot(houseInfo) + "万"
        }
        "面议"
    }
}

fun getPriceWithUnit(house: HouseListEntity): String {
    return getPriceWithUnit(house, "%.2f")
}

/**
 * Rent checks rentPrice and appends the unit looked up from DataCache by rentPriceUnit. Other
 * types show priceTotal in 万, and a zero value in either case gives "面议".
 */
fun getPriceWithUnit(house: HouseListEntity, format: String): String {
    return if (house.houseType == HouseType.Rent.value) {
        if (house.rentPrice.toDouble() == 0.toDouble()) "面议"
        else getPriceUnit(house.rentPrice.toDouble(), format) + DataCache.GetRentPriceUnit(house.rentPriceUnit)
    } else {
        if (house.priceTotal != 0f)
            "${getPriceTotal(house.priceTotal.toDouble(), format)}万"
        else
            "面议"
    }
}

fun getPriceWithoutUnit(houseType: Int, price: Double): String {
    return if (houseType == HouseType.Rent.value)
        getPriceUnit(price)
    else
        getPriceTotal(price)
}

fun formatTotalPrice(houseType: HouseType, price1: Double, price2: Double): String {
    return formatTotalPriceWithDefault(houseType, price1, price2, "价格不限")
}

fun formatTotalPriceWithDefault(houseType: HouseType, price1: Double, price2: Double,
                                defaultString: String, unit: String = ""): String {
    // A bound of zero or less counts as open, so (0, 2000000) for a sale formats as "200万元以下".
    if (price1 <= 0 && price2 <= 0) return defaultString

    var priceFormat = 10000.0
    var priceUnit = "万元"

    // 计算计价单位
    if (houseType == HouseType.Rent) {
        priceUnit = "元/月"
        priceFormat = 1.0
    }
    // A non-empty unit replaces both the 万元 and 元/月 labels, but the divisor stays chosen by
    // houseType.
    if (!TextUtils.isEmpty(unit)) {
        priceUnit = unit
    }

    // 格式化
    val p1 = price1 / priceFormat
    val p2 = price2 / priceFormat
    // toInt truncates instead of rounding, so a sale bound of 1999999 shows as 199.
    return if (p1 > 0 && p2 > 0)
        String.format(Locale.CHINA, "%d-%d%s", p1.toInt(), p2.toInt(), priceUnit)
    else if (p1 > 0)
        String.format(Locale.CHINA, "%d%s以上", p1.toInt(), priceUnit)
    else
        String.format(Locale.CHINA, "%d%s以下", p2.toInt(), priceUnit)
}

/**
 * Unlike the total-price ranges, bounds keep up to two decimals, e.g. 12345.50 becomes
 * "12345.5元/㎡".
 */
fun formatUnitPrice(price1: Double, price2: Double): String {
    if (price1 <= 0 && price2 <= 0) return "不限"


    val p1 = replaceZeroAndDot(String.format(Locale.CHINA, "%.2f", price1))
    val p2 = replaceZeroAndDot(String.format(Locale.CHINA, "%.2f", price2))

    return if (price1 > 0 && price2 > 0)
        String.format(Locale.CHINA, "%s-%s元/㎡", p1, p2)
    else if (price1 > 0)
        String.format(Locale.CHINA, "%s元/㎡以上", p1)
    else
        String.format(Locale.CHINA, "%s元/㎡以下", p2)
}

fun getRoomCount(roomCount: Int, hallCount: Int, toiletCount: Int): String {
    return String.format(Locale.CHINA, "%d室%d厅%d卫", roomCount, hallCount, toiletCount)
}

fun getRoomCount(house: HouseListEntity): String {
    return getRoomCount(house.roomCount, house.hallCount, house.toiletCount)
}

/**
 * Omits whichever count is zero, so (0, 2) gives "2厅" and (0, 0) gives an empty string.
 */
fun getRoomCountEllipsis(roomCount: Int, hallCount: Int): String {
    return when {
        roomCount != 0 && hallCount != 0 -> String.format(Locale.CHINA, "%d室%d厅", roomCount, hallCount)
        roomCount == 0 && hallCount != 0 -> String.format(Locale.CHINA, "%d厅", hallCount)
        roomCount != 0 -> String.format(Locale.CHINA, "%d室", roomCount)
        else -> ""
    }

}

/**
 * Always prints all three parts, including zeros: (2, 0, 1) gives "2室0厅1卫".
 */
fun getRoomCountEllipsis(roomCount: Int, hallCount: Int, toiletCount: Int): String {
    val bedroomString = String.format(Locale.CHINA, "%d室", roomCount)
    val livingRoomString = String.format(Locale.CHINA, "%d厅", hallCount)
    val toiletString = String.format(Locale.CHINA, "%d卫", toiletCount)
    return bedroomString + livingRoomString + toiletString
}

fun formatRoomType(roomCount: Int, hallCount: Int): String {
    return formatRoomTypeWithDefault(roomCount, hallCount, 0, "户型不限")
}

fun formatRoomTypeWithDefault(roomCount: Int, hallCount: Int, toilet: Int, defaultString: String): String {
    // Only the all-zero case reaches defaultString; any other input yields the full three-part
    // string from getRoomCountEllipsis.
    if (roomCount == 0 && hallCount == 0 && toilet == 0) return defaultString

    val roomTypeString = getRoomCountEllipsis(roomCount, hallCount, toilet)
    return if (!TextUtils.isEmpty(roomTypeString)) roomTypeString else defaultString
}

fun getArea(area: Double): String {
    return getArea(area, "%.2f")
}

fun getArea(area: Double, format: String): String {
    return replaceZeroAndDot(String.format(Locale.CHINA, format, area)) + "m²"
}

fun formatAreaWithDefault(area1: Double, area2: Double, defaultString: String): String {
    val areaUnit = "㎡"
    // Bounds are truncated to whole square meters in the output, e.g. (89.9, 120) gives "89-120㎡".
    if (area1 <= 0 && area2 <= 0) return defaultString

    return if (area1 > 0 && area2 > 0)
        String.format(Locale.CHINA, "%d-%d%s", area1.toInt(), area2.toInt(), areaUnit)
    else if (area1 > 0)
        String.format(Locale.CHINA, "%d%s以上", area1.toInt(), areaUnit)
    else
        String.format(Locale.CHINA, "%d%s以下", area2.toInt(), areaUnit)
}

fun getFloor(floor1: Int, floor2: Int): String {
    return String.format(Locale.CHINA, "%d/%d层", floor1, floor2)
}

fun formatFloorInDemandWithDefault(floor1: Int, floor2: Int, defaultString: String): String {
    if (floor1 <= 0 && floor2 <= 0) return defaultString

    return if (floor1 > 0 && floor2 > 0)
        String.format(Locale.CHINA, "%d-%d层", floor1, floor2)
    else if (floor1 > 0)
        String.format(Locale.CHINA, "%d层以上", floor1)
    else
        String.format(Locale.CHINA, "%d层以下", floor2)
}

fun getImageCount(imageCount: Int): String {
    return if (imageCount == 0) "暂无图片" else String.format(Locale.CHINA, "%d张", imageCount)
}

/**
 * 替换数值后面多余的0和.
 */
fun replaceZeroAndDot(s: String): String {
    var result = s
    // Stripping runs only when a dot exists after the first character, so an integer string such
    // as "100" keeps its zeros.
    if (s.indexOf(".") > 0) {
        // The trailing run of zeros is removed first and then a dangling dot, so "12.50" becomes
        // "12.5" and "3.00" becomes "3".
        result = result.replace("0+?$".toRegex(), "")
        result = result.replace("[.]$".toRegex(), "")
    }
    return result
}
