/*
 * Formats a visited house's price for display. A rent price gets its unit suffix, and a sale total
 * is converted to 万 units, with "面议" shown whenever the price is 0.0. The overloads for the two
 * message bean types share the same logic and default to two decimals. Trailing zeros and a
 * trailing dot are stripped after formatting.
 */
package com.dalvedor.module.biz.message.microChat.utils

import com.dalvedor.module.sdk.app.DataCache
import com.dalvedor.module.sdk.domain.model.HouseType
import com.dalvedor.module.sdk.net.apis.wzVisitors.WZDynamicMessageBean
import com.dalvedor.module.sdk.net.apis.wzVisitors.WZDynamicMessageBeanNew

import java.util.Locale

fun getPriceWithUnit(house: WZDynamicMessageBean.MessageModelsBean): String {
    return getPriceWithUnit(house, "%.2f")
}

fun getPriceWithUnitNew(house: WZDynamicMessageBeanNew.MessageModelsBean): String {
    return getPriceWithUnitNew(house, "%.2f")
}

/**
 * The house type decides the branch: a rent listing uses rentPrice and its unit, and any other
 * type uses priceTotal.
 */
fun getPriceWithUnitNew(house: WZDynamicMessageBeanNew.MessageModelsBean, format: String): String {
    return if (house.visitHouse.houseType == HouseType.Rent.value) {
        if (house.visitHouse.rentPrice == 0.0) {
            "面议"
        } else {
            "${getPriceUnit(house.visitHouse.rentPrice,format)}${DataCache.GetRentPriceUnit(house.visitHouse.rentPriceUnit)}"
        }
    } else {
        if (house.visitHouse.priceTotal == 0.0) {
            "面议"
        } else {
            "${getPriceTotal(house.visitHouse.priceTotal,format)}万"
        }
    }

}

fun getPriceWithUnit(house: WZDynamicMessageBean.MessageModelsBean, format: String): String {
    return if (house.visitHouse.houseType == HouseType.Rent.value) {
        if (house.visitHouse.rentPrice == 0.0) {
            "面议"
        } else {
            "${getPriceUnit(house.visitHouse.rentPrice,format)}${DataCache.GetRentPriceUnit(house.visitHouse.rentPriceUnit)}"
        }
    } else {
        if (house.visitHouse.priceTotal == 0.0) {
            "面议"
        } else {
            "${getPriceTotal(house.visitHouse.priceTotal,format)}万"
        }
    }

}


fun getPriceUnit(price: Double, format: String): String {
    val priceFormat = String.format(Locale.CHINA, format, price)
    return replaceZeroAndDot(priceFormat)
}

fun getPriceTotal(priceTotal: Double, format: String): String {
    // Divides by 10000 before formatting. For example, 1500000 becomes "150.00", which
    // replaceZeroAndDot reduces to "150", and the caller then appends 万.
    val priceFormat = String.format(Locale.CHINA, format, priceTotal / 10000)
    return replaceZeroAndDot(priceFormat)
}

// Strips trailing zeros and a trailing dot from a decimal string
fun replaceZeroAndDot(s: String): String {
    // A dot is required beyond the first character, so whole numbers such as "100" keep their
    // zeros. For example, "12.50" becomes "12.5" and "3.00" becomes "3".
    return if (s.indexOf(".") > 0) {
        s.replace("0+?$".toRegex(), "").replace("[.]$".toRegex(), "")
    } else {
        s
    }
}
