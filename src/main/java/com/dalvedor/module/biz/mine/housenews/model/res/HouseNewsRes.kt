/*
 * Immutable response record in which only houseArticleID and houseArticleSrcUrl must be passed,
 * while the other fields default to an empty string or zero.
 */
package com.dalvedor.module.biz.mine.housenews.model.res

data class HouseNewsRes(
    val houseArticleID: Int,
    val pkHouseArticle: String = "",
    val title: String = "",
    val publishTime: String = "",
    val coverPath: String = "",
    val content: String = "",
    val shareUserCount: Int = 0,
    val houseArticleSrcUrl: String
)
