/*
 * Models one door-lock password record returned by a service platform, with its holder, validity
 * window, third-party owner ids and location.
 */
package com.dalvedor.module.sdk.net.apis.key.res

/**
 * Start, end and creation times stay plain strings; parsing them is left to callers.
 */
data class SmartLockPasswordRes(
    val platformPasswordId: Int,
    //服务平台门锁id
    val lockId: String,
    //密码名称
    val userName: String,
    //手机号
    val cellphone: String,
    //密码
    val password: String,
    //密码类型
    val passwordType: Int,
    //使用时效类型
    val ageType: Int,
    val age: Int,
    //密码开始时间
    val startTime: String,
    //密码结束时间
    val endTime: String,
    //第三方平台用户id
    val pkUser: String,
    //第三方平台主体id
    val pkCompany: String,
    //第三方平台id
    val appId: Int,
    val address: String,
    val longitude: Double,
    val latitude: Double,
    //创建时间
    val createTime: String,
)
