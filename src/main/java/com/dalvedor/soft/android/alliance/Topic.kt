/*
 * Holds one topic record as a mutable data class. Every property has a default, so an instance can
 * be built with no arguments and then filled in field by field.
 */
package com.dalvedor.soft.android.alliance

/**
 * topicType defaults to 2, while TopicRequest uses -100 for its unset topicType.
 */
data class Topic(
    var mediatorLeagueTopicID: Int = 0,
    var topicType: Int = 2,
    var roomCount: Int = 0,
    var areaID: Int = 0,
    var priceID: Int = 0,
    var pkCompany: String = "",
    var companyName: String = "",
    var pkUser: String = "",
    var headImage: String = "",
    var userName: String = "",
    var userCellphone: String = "",
    //楼盘ID
    var pkDistrict: String = "",
    var district: String = "",
    var commissionPayType: Int = 0,
    var commissionValue: Double = 0.0,
    var createTime: String = "",
    var updateTime: String = "",
    var topicContent: String = "",
    var description: String = ""
)
