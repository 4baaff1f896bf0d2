/*
 * Gson maps the JSON key isInsideHouse to insideHouse. @Parcelize builds the Parcelable code from
 * the constructor properties, so a whole house can be passed in an Intent or Bundle.
 */
package com.dalvedor.soft.android.alliance

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 *功能说明：联盟房源。insideHouse 为 1 时是本公司的房源，可直接进入房源详情；佣金 commissionPayType 为 0 时按百分比，
 * 否则按元。companyName、userName、userCellphone 是发布人。
 */
@Parcelize
data class AllianceHouse(
    var pkHouse: String = "",
    var pkHouseDeal: String = "",
    var pkCompany: String = "",
    var houseType: Int = 0,
    @SerializedName("isInsideHouse")
    var insideHouse: Int = 0,
    var community: String = "",
    var district: String = "",
    var block: String = "",
    var floor: Int = 0,
    var floorTotal: Int = 0,
    var roomCount: Int = 0,
    var hallCount: Int = 0,
    var toiletCount: Int = 0,
    var area: String = "",
    var direction: String = "",
    var decoration: String = "",
    var price: Double = 0.0,
    var unitString: String = "",
    var priceUnit: Double = 0.0,
    var commissionPayType: Int = 0,
    var commissionValue: Double = 0.0,
    var hasVR: Int = 0,
    var hasVideo: Int = 0,
    var indexImagePath: String = "",
    var houseTags: List<String> = arrayListOf(),
    var companyName: String = "",
    var userName: String = "",
    var userCellphone: String = ""
) : Parcelable {
    /**
     * Gives callers an isInsideHouse() that returns the raw 0/1 value rather than a Boolean.
     */
    fun isInsideHouse(): Int = insideHouse
}
