/*
 * Builds house display strings and an AI script request. showDoorNumber picks between a full door
 * number and the bare building number. It decides using InfoHandler's visibility check, a daily
 * view limit from DalvedorPermission, and the Session private community switch, which also changes
 * how combineDoorNumber joins the parts. enterAI reads a HouseDetailResponse, writes a house
 * summary, puts fixed script instructions before it and hands the result to Launcher. The only
 * field is todayWatchDoorCount, which showDoorNumber reads but never changes.
 */
package com.dalvedor.module.biz.house.delegate

import android.text.TextUtils

import com.dalvedor.module.biz.house.housedetail.handlers.InfoHandler
import com.dalvedor.module.sdk.domain.entity.HouseListEntity
import com.dalvedor.module.sdk.domain.model.HouseDetailResponse
import com.dalvedor.module.sdk.domain.model.HouseType
import com.dalvedor.module.sdk.domain.model.enum_.AIScene
import com.dalvedor.module.sdk.domain.model.video.AIChatGptBean
import com.dalvedor.module.sdk.router.Launcher
import com.dalvedor.module.sdk.setting.CompanySettings
import com.dalvedor.module.sdk.setting.DalvedorPermission
import com.dalvedor.module.sdk.setting.PermissionType
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module_common.utils.FormatUtils

/**
 * 房源相关
 */
class HouseDelegate {

    /**
     * A value of -1 means today's door number view count is unknown, and showDoorNumber then skips
     * the daily limit.
     */
    private var todayWatchDoorCount: Int = -1

    fun showDoorNumber(house: HouseListEntity, isShowDoorNumber: Boolean, isShowBuilding: Boolean): String {
        return if (isShowDoorNumber) {
            // Even when the caller asks for the door number, InfoHandler must allow it for this
            // house's business state, owner, tracking times and overdue flag; otherwise only the
            // building info is returned.
            val houseUtils = InfoHandler.canShowDoorNumber(
                house.businessState,
                house.Modifier,
                HouseType.valueOf(house.houseType),
                house.PKUserOwner,
                house.lastTrackingTime,
                house.lastTrackingTimeOwner,
                house.isOverdue,
                false
            )
            // A limit of 0 means no daily cap. Otherwise the door number shows only while the
            // limit exceeds the count: limit 5 with count 3 shows it, while limit 3 with count 3
            // falls back to the building info.
            val todayWatchDoorCountResponse = DalvedorPermission.getLimitCount(PermissionType.LimitWatchDoorNumberCount)
            if (houseUtils && (todayWatchDoorCount == -1 ||// 今日看门牌次数查询失败不限制
                    todayWatchDoorCountResponse == 0 || todayWatchDoorCountResponse > todayWatchDoorCount)
            ) {
                combineDoorNumber(house.buildingNumber, house.unitNumber, house.doorNumber)
            } else {
                showBuildingInfo(house, isShowBuilding)
            }
        } else {
            showBuildingInfo(house, isShowBuilding)
        }
    }


    /***
     * 开启私盘小区时用-连接非空的楼栋号、单元号、门牌号，否则直接拼接
     */
    private fun combineDoorNumber(buildingNumber: String?, unitNumber: String?, doorNumber: String?): String {
        // With the private community switch on, non-empty parts are joined by dashes, so "3栋",
        // null and "1202" give "3栋-1202". With it off, nulls become empty and the parts are joined
        // directly, giving "3栋1202".
        return if (Session.getEnabledPriCommunity()) {
            val sb = StringBuilder()
            if (!TextUtils.isEmpty(buildingNumber)) {
                sb.append(buildingNumber).append("-")
            }
            if (!TextUtils.isEmpty(unitNumber)) {
                // An exact "0单元" is written as "无单元".
                if (Session.getEnabledPriCommunity() && unitNumber.equals("0单元", ignoreCase = false)) {
                    sb.append("无单元").append("-")
                } else {
                    sb.append(unitNumber).append("-")
                }
            }
            if (!TextUtils.isEmpty(doorNumber)) {
                sb.append(doorNumber)
            }
            // A missing door number leaves a trailing dash, as in "3栋-2单元-", which is trimmed to
            // "3栋-2单元".
            if (sb.endsWith("-")) {
                sb.deleteCharAt(sb.length - 1)
            }
            sb.toString()
        } else {
            "${buildingNumber ?: ""}${unitNumber ?: ""}${doorNumber ?: ""}"
        }
    }


    /***
     * 显示房源楼栋信息
     */
    private fun showBuildingInfo(apartment: HouseListEntity, showBuildingNumber: Boolean): String {
        // The building number appears only when the private community switch is on, the company
        // setting equals 1 and the caller passes true; in every other case the result is an empty
        // string.
        val openPubBlockThanThree =
            if (Session.getEnabledPriCommunity() &&
                CompanySettings.getInstance().commonSetting.ShowBuildingNumberPlaintextInHouseListAllowed == 1 &&//房源列表是否允许明文显示楼栋号
                showBuildingNumber
            ) {
                apartment.buildingNumber
            } else {
                null
            }
        return openPubBlockThanThree ?: ""
    }

    /**
     * 组件住户信息中已删除的联系人字符串匹配有两种可能
     */
    fun isDeletedUser(userName: String?): Boolean {
        // Null counts as deleted, and the marker may use either half-width or full-width brackets.
        return userName == null || userName.endsWith("(删)") || userName.endsWith("（删）")
    }

    fun enterAI(houseDetailResponse: HouseDetailResponse?, houseType: HouseType) {
        val house = houseDetailResponse?.house
        val houseRelation = houseDetailResponse?.houseRelation
        val houseDeal = houseDetailResponse?.houseDeal

        val strBuilder = StringBuilder()
        // Block and community names come from the company-level entities when the private
        // community switch is on, and from the public ones otherwise.
        val nameBlock =
            if (Session.getEnabledPriCommunity()) houseDetailResponse?.companyBlock?.name
            else houseDetailResponse?.block?.block

        val nameCommunity =
            if (Session.getEnabledPriCommunity()) houseDetailResponse?.companyCommunity?.getName()
            else houseDetailResponse?.community?.community
        strBuilder.append(
            "${houseDetailResponse?.district?.district ?: ""}${nameBlock ?: ""}，" +
                    "${nameCommunity ?: ""}，" +
                    "${house?.roomCount ?: ""}室" +
                    "${house?.hallCount ?: ""}厅" +
                    "${house?.toiletCount ?: ""}卫，"
        )
        // Area is skipped when it is exactly 0.0, and the price is skipped the same way below.
        if (house?.areaTotal != 0.0) {
            strBuilder.append("${house?.areaTotal}平米，")
        }

        val decoration = InfoHandler.decorationType(house?.pKDecoration)
        if (decoration.isNotEmpty()) {
            strBuilder.append(decoration + "装修，")
        }

        if (houseDeal?.priceTotal != 0.0) {
            strBuilder.append("售价".plus(houseDeal?.priceTotal).plus(','))
        }

        // Building age is left out when a loaded house has builtYear 0.
        if ((house == null || house.builtYear != 0)) {
            strBuilder.append("房龄${house?.builtYear}年，")
        }

        val floorDescription = FormatUtils.formatFloorDescription(
            house?.floor ?: 0,
            house?.floorTotal ?: 0
        )
        // The stairs wording appears only when relation data exists and hasElevator is 0; in every
        // other case the text says elevator.
        strBuilder.append("$floorDescription" + "总高${house?.floorTotal}层，" +
                "${houseRelation?.elevatorCount}梯" +
                "${houseRelation?.householdsCount}户，有" +
                "${if (houseRelation != null && houseRelation.hasElevator == 0) "步梯" else "电梯"}，")
        val desc = houseDetailResponse?.houseDeal?.description ?: ""
        if (desc.isNotEmpty()) {
           strBuilder.append("$desc" + "。")
        }



        // The house summary goes last, after fixed instructions that ask for a short title, three
        // shots with set subjects and durations, and a fixed closing line.
        var content = "脚本展示标题以及3个镜头的内容。\n" +
                "不要用表格的形式显示。\n" +
                "脚本标题禁止显示房源小区名称，要简短，夸张一点。\n" +
                " 3个镜头内容分别是半身出镜小区外景、小区内景、房源内景，需呈现每个镜头的拍摄时长和视频文案，不需要描述如何运镜。\n" +
                "脚本不需要结束语，结束语使用“感兴趣私信我看房哦！”。\n" +
                "小区外景镜头文案要包含小区的名称、位置、房龄等基本信息。\n" +
                "房源内景镜头文案不要啰嗦，直接介绍房源的户型、面积、价格和房源特色。\n" +
                "\n" +
                "房源信息：" + strBuilder

        val aiChatGptBean =
            AIChatGptBean(chatai_script_type = 2, house_type = houseType.value)
        // pk_house keeps its default unless the deal carries a PKHouse.
        houseDeal?.PKHouse?.let {
            aiChatGptBean.pk_house = it
        }
        aiChatGptBean.content = content
        aiChatGptBean.scene = AIScene.HOUSE
        Launcher.enterAiMakeActivity(aiChatGptBean)

    }


}
