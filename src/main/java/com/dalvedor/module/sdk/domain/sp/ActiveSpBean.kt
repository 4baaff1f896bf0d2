package com.dalvedor.module.sdk.domain.sp

/**
 * Every property has a default, so a new instance is usable before any value is assigned.
 */
class ActiveSpBean {
    var addFriendByContact = false //是否通过通讯录添加好友
    var communityMode = 0  //传递的广场模式
    var dealAutoApprovedModifier = 0 //成交信息是否自动审核者
    var dealRentOverdueDays = 0  //成交租房逾期天数
    var dealRentWarningDays = 0 //成交租房警告天数
    var dealSellOverdueDays = 0 //成交售房逾期天数
    var dealSellWarningDays = 0 //成交售房警告
    var demandRentOverdueDays = 0 //需求租房逾期天数
    var demandRentWarningDays = 0 //需求租房警告
    var demandSellOverdueDays = 0  //需求售房逾期
    var demandSellWarningDays = 0 //需求售房警告
    var sendScope = 0 //发送动态范围
    var hadUploadHeadImg = false
    var isLastTrackRefOwner = false
    var wubaSecondInnerJump = false
    var contactInfo = ""//临时存储的通讯录联络人信息
    var macAddress = "" //mac地址
    var hasMyPhotoChanged = true//是否更新过头像：默认true
    var wubaRentPrivacyPhone = 1//房源租房-房源兑换电话是否需要隐私号处理

    /**
     * These three settings are Int values defaulting to 1 rather than 0.
     */
    var autoSendMessageEnable = 1 //新需求自动发送短信设置
    var isDisplayDealReport = 1 //是否显示成交报告
    var isShowTransactionAmount = 1 //成交报告页面是否有显示成交价格
}
