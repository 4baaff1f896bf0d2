package com.dalvedor.module.biz.mine.contract.detail.achievement.ui

import android.view.View

/***
 * 如果是已收页面：
 * 分账方式：splitWayOrNeedAchievement    需要业绩： splitWayOrNeedAchievementContent
 * 分账去向：splitBelong         业绩归属：splitNameOrAchievementName
 * 分账比例：splitRatioOrAmountSourceOrReceivedAchievement  金额来源； splitRatioOrAmountSourceOrReceivedAchievementContent
 *
 * 如果是已付未收页面：
 * 分账间分账方式：splitWayOrNeedAchievement  分账业绩： splitWayOrNeedAchievementContent
 * 分账相对人：splitNameOrAchievementName       实签渠道：splitBelong
 * 分账比例：splitRatioOrAmountSourceOrReceivedAchievement     计算方式：splitRatioOrAmountSourceOrReceivedAchievementContent
 *
 * */
data class ContractSplitDetailHeadModel(
    val showAchievementTipClick: View.OnClickListener,
    val showMoreRemarkClick: View.OnClickListener,
    val showTimeChooseClick: View.OnClickListener,
    val showAchievementTimeTipClick: View.OnClickListener,
    val isGroupEnable: Boolean,//是否有发放集团的权限
    val isRegionEnable: Boolean,//是否有发放大区的权限
    var splitWayOrNeedAchievementContent: String = "",
    var splitNameOrAchievementName: String = "",
    var splitBelong: String = "",
    var splitRatioOrAmountSourceOrReceivedAchievement: String = "",
    var splitRatioOrAmountSourceOrReceivedAchievementContent: String = "",
    var splitAmountOrAchievementTimeContent: String = "",
    var approveStatus: Int = 0,
    var approver: String = "",
    var approveTime: String = "",
    var groupSplitBelong: String = "",
    var storeSplitBelong: String = "",
    var disSplitBelong: String = "",
    var contractRemark: String = "",
    var splitWayOrNeedAchievement: String = "",
    var computeWay: String = "",
    var achievementTime: String = "",
    val isFromReceivedSplitDetail: Boolean = false
)
