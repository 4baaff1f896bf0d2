/*
 * Lists the marketing customer entries, and each constant keeps a fixed Chinese text label in
 * value.
 */
package com.dalvedor.module.sdk.domain.model.mine

enum class MarketCustomer(val value: String) {
    Visitor("微站访客"),
    Digital("数字人"),
    News("房产头条"),
    Share("分享获客"),
    Joke("营销段子"),
    Poster("海报中心"),
    Program("我的微店"),
    Mls("房源联卖")
}
