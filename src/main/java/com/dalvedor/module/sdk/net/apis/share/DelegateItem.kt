package com.dalvedor.module.sdk.net.apis.share

/**
 * Description: 成交/需求委托
 *
 */
data class DelegateItem(
    /**
     * 成交委托量-租
     */
    val dealRent: Int,
    /**
     * 成交委托量-售
     */
    val dealSecond: Int,
    /**
     * 需求委托量-租
     */
    val demandRent:Int,
    /**
     * 需求委托量-售
     */
    val demandSecond: Int
)
