package com.dalvedor.module.sdk.net.apis.register

import java.io.Serializable

/**
 * Description: 电话号码注册详情
 *
 */
data class AssociatedCompanyModel(
    /**
     * 门店名称
     */
    val Company: String,
    /**
     * 经纪人账号
     */
    val Email: String,
    /**
     * 注册时间
     */
    val RegisterTime: String,
    /**
     * 所属城市
     */
    val City: String,
    /**
     * 是否选中
     */
    var isSelected: Boolean
) : Serializable
