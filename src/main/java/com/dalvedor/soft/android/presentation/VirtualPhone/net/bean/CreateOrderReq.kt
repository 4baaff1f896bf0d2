package com.dalvedor.soft.android.presentation.VirtualPhone.net.bean

/**
 * Defaults make a personal-wallet WeChat order from Android. Amount and packageID both start at 0,
 * so set whichever matches the purchase.
 */
data class CreateOrderReq(
    var dalvedorUserID: Int = 0,
    /**
     * 购买的账户类型 1. 个人钱包 2. 企业钱包
     */
    var accountType: Int = 1,

    /**
     * 购买方式 1. 富币 2. 微信
     */
    var purchaseType: Int = 2,

    /**
     * 有效期--个人/企业通用
     * 个人 30 90 180 365 固定
     * 企业 大于0 固定
     */
    var effectiveTime: Int = 0,

    /**
     * 用户\企业
     * 通用
     */
    var pkUser: String = "",

    var pkCompany: String = "",

    /**
     * 富币充值 微信充值时 amountGif=0
     * 富币充值 微信充值时 金额    amount>0
     *
     * 购买方式选择 amount=0
     */
    var amount: Int = 0,
    var amountGif: Int = 0,

    /**
     * 富币充值为0，购买套餐为具体的套餐id
     */
    var packageID: Int = 0,

    var remark: String = "",

    /**
     * source*	客户端渠道1.网页 2.安卓 3.ios 4.小程序5.其他
     */
    var src: Int = 2,
)
