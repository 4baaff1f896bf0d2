/*
 * Carries the request fields for initializing a smart lock; platform and brand default to fixed
 * values, the other fields start empty.
 */
package com.dalvedor.module.sdk.net.apis.key.req

data class SmartLockInitReq(

    /**
     * 智能锁平台
     */
    var platform: String = "通通锁",//通通锁

    /**
     * 品牌
     */
    var brand: String = "科技侠",//科技侠

    /**
     * 锁型号
     */
    var model: String = "",

    /**
     * 锁昵称
     */
    var lockName: String = "",

    /**
     * 锁配置信息
     */
    var lockData: String = "",
)
