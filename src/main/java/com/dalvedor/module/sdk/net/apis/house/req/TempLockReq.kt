package com.dalvedor.module.sdk.net.apis.house.req

/**
 * 锁定客源房源
 */
data class TempLockReq(
    val PKObject: String,
    val HouseType: Int,
    val EndTime: String,    //结束时间
    val PKUser: String,     //用户Id
    val PKHouse: String,
)
