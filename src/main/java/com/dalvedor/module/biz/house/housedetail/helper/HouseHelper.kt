/*
 * Builds display strings for a house record: a door-number label from building, unit and door
 * parts, and a share title made of the community name, an optional door number and the district in
 * parentheses. A session flag chooses the format: when on, non-empty parts are joined with
 * hyphens; when off, they are concatenated directly. shareTitle uses combineDoorNumber only when
 * InfoHandler allows the door number to be shown.
 */
package com.dalvedor.module.biz.house.housedetail.helper

import android.text.TextUtils
import com.dalvedor.module.biz.house.housedetail.handlers.InfoHandler
import com.dalvedor.module.sdk.domain.model.HouseDetailResponse
import com.dalvedor.module.sdk.domain.model.HouseType
import com.dalvedor.module.sdk.setting.Session

object HouseHelper {

    /**
     * 拼接楼栋号，单元号，门牌号
     */
    fun combineDoorNumber(
        building: String?,
        unit: String?,
        door: String?
    ): String {
        var unitText = unit
        // These two unit values mean no unit, so they are left out of the result.
        if (unit == "0单元" || unit == "无单元") {
            unitText = ""
        }
        return if (Session.getEnabledPriCommunity()) {
            StringBuilder().run {
                if (!TextUtils.isEmpty(building)) {
                    append(building).append("-")
                }

                if (!TextUtils.isEmpty(unitText)) {
                    append(unitText).append("-")
                }

                if (!TextUtils.isEmpty(door)) {
                    append(door)
                }
                // Door is appended without a separator, so a trailing hyphen only appears when
                // door is empty, e.g. building "3", no unit or door gives "3-" and then "3".
                if (this.endsWith("-")) {
                    deleteCharAt(lastIndex)
                }
                toString()
            }
        } else {
            StringBuilder().run {
                // Null parts become empty, so "3", "2", "101" gives "32101" here but "3-2-101"
                // when the flag is on.
                append(building ?: "")
                append(unitText ?: "")
                append(door ?: "")
                toString()
            }
        }
    }

    fun shareTitle(
        houseDetailResponse: HouseDetailResponse,
        houseType: HouseType
    ): String {
        val houseDealModel = houseDetailResponse.houseDeal
        return StringBuilder()
            .apply {
                append(
                    if (Session.getEnabledPriCommunity())
                        houseDetailResponse.companyCommunity?.getName() ?: ""
                    else
                        houseDetailResponse.community?.community ?: ""
                )
                //是否显示门牌号
                val showDoorNumber = InfoHandler.canShowDoorNumber(
                    houseDealModel.businessState,
                    houseDealModel.modifier,
                    houseType,
                    houseDealModel.pkUserOwner,
                    houseDealModel.lastTrackingTime,
                    houseDealModel.lastTrackingTimeOwner,
                    houseDealModel.isOverdue,
                    houseDetailResponse.relatedInfo?.inTempLock == false
                )
                // The last check passes false when relatedInfo is null, and true only when
                // inTempLock is false.
                if (showDoorNumber) {
                    houseDetailResponse.house.run {
                        // A null house passes nulls, which combineDoorNumber treats as empty
                        // parts.
                        append(combineDoorNumber(this?.buildingNumber, this?.unitNumber, this?.doorNumber))
                    }
                }
                //区域名
                append("(")
                append(houseDetailResponse.district?.district ?: "")
                append(")")
            }
            .toString()
    }

}
