/*
 * Carries visit counts in three lists, by house, community and house type, all using one item
 * type.
 */
package com.dalvedor.module.sdk.net.apis.wzVisitors

import com.dalvedor.module.sdk.domain.entity.BaseEntity

data class VisitCountModel(
    // 楼盘访问次数
    val houseVisitCount: List<HouseVisitItemModel>,
    // 小区访问次数
    val communityVisitCount: List<HouseVisitItemModel>,
    // 户型访问次数
    val houseTypeVisitCount: List<HouseVisitItemModel>,
): BaseEntity() {
}
