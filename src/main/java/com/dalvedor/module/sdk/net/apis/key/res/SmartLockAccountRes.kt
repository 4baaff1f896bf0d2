package com.dalvedor.module.sdk.net.apis.key.res

/**
 * The generated toString and equals cover every field, including password, accessToken and
 * refreshToken. Expiry is held twice: tokenTime as text, expiresIn in seconds.
 */
data class SmartLockAccountRes(
    //主键id
    val smartLockAccountId: Int,
    //平台
    val platform: String,
    //账号
    val account: String,
    //密码
    val password: String,
    //该平台的用户id
    val pkUser: String,
    //是授权时候该平台的对应的主体aid
    val pkCompany: String,
    //上次授权时间
    val authorizationTime: String,
    //accessToken
    val accessToken: String,
    //token到期时间
    val tokenTime: String,
    //token到期时间(秒)
    val expiresIn: Int,
    //刷新token
    val refreshToken: String,
    val hasDomainEvents: Boolean,
)
