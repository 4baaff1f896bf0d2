package com.dalvedor.module.sdk.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 个人设置
 */
@Parcelize
data class MobileSettingEntity(
    var userVIPHouseReminderType: Int = 0,//vip房源提醒设置
    var onlyPushSecond: Int = 0,//是否推送二手房信息
    var houseListDisplay: String? = null,//房源列表显示内容
    var houseListMode: Int = 0//房源列表模式
) : Parcelable
