package com.dalvedor.module.sdk.net.apis.key.req

/**
 * 描述:获取门锁密码（立即获取密码）
 *
 * @param platform String 锁平台	是
 * @param smartKeyId Int 智能钥匙ID	否
 * @param lockId String 锁ID	否
 * @param userName String 用户名	是
 * @param cellphone String 手机号	是
 * @param address String 详细地址	是
 * @param longitude Double GPS坐标经度	是
 * @param latitude Double GPS坐标纬度	是
 */
data class SmartLockPasswordReq(
    val platform: String,
    val smartKeyId: Int,
    val lockId: String,
    val userName: String,
    val cellphone: String,
    val address: String,
    val longitude: Double,
    val latitude: Double,
)
