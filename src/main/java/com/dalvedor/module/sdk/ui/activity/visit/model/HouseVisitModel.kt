/*
 * Holds one house shown on a customer visit and turns its raw numbers into display text. getArea
 * and getPriceWithUnit format a number to two decimals, then pass it through subZeroAndDot to drop
 * trailing zeros before adding a unit. getRoom builds the layout text from the three counts, and
 * houseType picks which price is shown.
 */
package com.dalvedor.module.sdk.ui.activity.visit.model

import com.dalvedor.module.sdk.app.DataCache
import com.dalvedor.module.sdk.domain.entity.BaseEntity
import com.dalvedor.module.sdk.domain.model.HouseType
import java.util.Locale

/**
 * Every field has a default, so a partial source still builds a model; houseType, intentionLevel,
 * progress, isIntentionHouse and pkCompanyDemand are var and can change after construction.
 */
data class HouseVisitModel(
    val vrImagePath: String = "",
    val videoImagePath: String = "",
    val indexImagePath: String = "",
    val houseNumber: String? = "",
    val community: String = "",
    val areaTotal: Double = 0.0,
    val roomCount: Int = 0,
    val hallCount: Int = 0,
    val toiletCount: Int = 0,
    val direction: String = "",
    var houseType: Int = 1,
    val rentPrice: Double = 0.0,
    val rentPriceUnit: Int = 0,
    val priceTotal: Double = 0.0,
    var intentionLevel: Int = -1,
    val pkHouse: String = "",
    val pkHouseDeal: String = "",
    var progress: Int = -1,
    val hasIndexImage: Int = 0,
    val hasVRImage: Int = 0,
    val hasVideo: Int = 0,
    val customerVisitHouseID: Int = 0,
    val pkCustomerVisitRecord: String = "",
    val updateTime: String = "",
    var isIntentionHouse: Boolean = false,
    val deleteStatus: Int = 0,
    var pkCompanyDemand: String? = ""
) : BaseEntity() {

    fun getArea(): String {
        // Locale.CHINA gives '.' as the decimal separator, which subZeroAndDot looks for; for
        // example 89.5 gives "89.50", then "89.5m²".
        val format = String.format(Locale.CHINA, "%.2f", areaTotal)
        val temp = subZeroAndDot(format)
        return temp + "m²"
    }

    fun subZeroAndDot(s: String): String {
        var result = s
        // Only strings with a dot after the first character are trimmed, so an integer such as
        // "100" keeps its zeros.
        if (s.indexOf(".") > 0) {
            // For "100.00" the end-anchored match removes only the final "00", which leaves
            // "100."; the next step then drops the dot.
            result = s.replace("0+?$".toRegex(), "") // 去掉多余的0
            result = result.replace("[.]$".toRegex(), "") // 如最后一位是.则去掉
        }
        return result
    }

    fun getRoom(): String {
        return String.format(Locale.CHINA, "%d室%d厅%d卫", roomCount, hallCount, toiletCount)
    }

    fun getPriceWithUnit(): String {
        // Any houseType other than the rent value takes the sale branch.
        return if (houseType == HouseType.Rent.value) {
            var temp = String.format(Locale.CHINA, "%.2f", rentPrice)
            temp = subZeroAndDot(temp)
            temp + DataCache.GetRentPriceUnit(rentPriceUnit)
        } else {
            // The sale price is shown in units of 10,000: 1250000 becomes "125.00", then "125万".
            var temp = String.format(Locale.CHINA, "%.2f", priceTotal / 10000)
            temp = subZeroAndDot(temp)
            temp + "万"
        }
    }

    override fun toString(): String {
        return "HouseVisitModel(vrImagePath='$vrImagePath', videoImagePath='$videoImagePath'" +
                ", indexImagePath='$indexImagePath', houseNumber=$houseNumber, community='$community'" +
                ", areaTotal=$areaTotal, roomCount=$roomCount, hallCount=$hallCount" +
                ", toiletCount=$toiletCount, direction='$direction', houseType=$houseType" +
                ", rentPrice=$rentPrice, rentPriceUnit=$rentPriceUnit, priceTotal=$priceTotal" +
                ", intentionLevel=$intentionLevel, pkHouse='$pkHouse', pkHouseDeal='$pkHouseDeal'" +
                ", progress=$progress, hasIndexImage=$hasIndexImage, hasVRImage=$hasVRImage" +
                ", hasVideo=$hasVideo, customerVisitHouseID=$customerVisitHouseID" +
                ", pkCustomerVisitRecord='$pkCustomerVisitRecord', updateTime='$updateTime'" +
                ", isIntentionHouse=$isIntentionHouse, deleteStatus=$deleteStatus, pkCompanyDemand=" +
                "$pkCompanyDemand)"
    }
}
