/*
 * Describes one floor plan and builds its caption from the community name, building area and spec
 * description, leaving out whichever parts are missing. titleType picks one of four layouts, and
 * both display properties switch on it to format the text.
 */
package com.dalvedor.soft.android.house.floorplan

import com.dalvedor.module.sdk.domain.entity.BaseEntity

/**
 * 户型图实体
 */
data class FloorPlanModel(

        //小区名称
        val commName: String,
        //户型图原图地址
        val planPic: String,
        //户型图名称
        val name: String,
        //户型图规格描述
        val specName: String?,
        //建筑面积
        val srcArea: Float?
) : BaseEntity() {

    /**
     * A spec counts as present only when it is non-empty after rightSpecName filters out 未定义. An
     * area of 0f counts as absent, the same as null.
     */
    private val titleType: TitleType
        get() {
            val currentSpecName = rightSpecName
            return when {
                currentSpecName.isNullOrEmpty().not() && srcArea != null && srcArea != 0f -> {
                    TitleType.Full
                }
                currentSpecName.isNullOrEmpty() && srcArea != null && srcArea != 0f -> {
                    TitleType.MissSpecName
                }
                currentSpecName.isNullOrEmpty().not() && (srcArea == null || srcArea == 0f) -> {
                    TitleType.MissSrcArea
                }
                else -> {
                    TitleType.MissTwo
                }
            }
        }

    /**
     * 规格描述，"未定义"时为空
     */
    private val rightSpecName: String?
        get() = specName?.takeIf { it != "未定义" }

    /**
     * For example, commName 阳光小区, srcArea 89.5f and spec 3室2厅1厨1卫 give 阳光小区/89.5㎡/3室2厅1卫, because
     * the regex drops each digit run followed by 厨. A whole-number area such as 90f prints as
     * 90.0.
     */
    val displayName: String
        get() {
            var communityName = commName
            if (communityName.isNotEmpty()) {
                communityName += '/'
            }
            return when (titleType) {
                TitleType.Full -> "$communityName${srcArea}㎡/${rightSpecName?.replace("[0-9]*[厨]".toRegex(), "")}"
                TitleType.MissSpecName -> "$communityName${srcArea}㎡"
                TitleType.MissSrcArea -> "$communityName${rightSpecName?.replace("[0-9]*[厨]".toRegex(), "")}"
                // With both parts missing, the bare commName is used, so no trailing slash
                // appears.
                TitleType.MissTwo -> commName
            }
        }

    val displayNameWithoutCommName: String
        get() {
            return when (titleType) {
                TitleType.Full -> "${srcArea}㎡/${rightSpecName?.replace("[0-9]*[厨]".toRegex(), "")}"
                TitleType.MissSpecName -> "${srcArea}㎡"
                TitleType.MissSrcArea -> rightSpecName?.replace("[0-9]*[厨]".toRegex(), "") ?: ""
                TitleType.MissTwo -> ""
            }
        }

    enum class TitleType {
        Full,
        MissSpecName,
        MissSrcArea,
        MissTwo
    }
}
