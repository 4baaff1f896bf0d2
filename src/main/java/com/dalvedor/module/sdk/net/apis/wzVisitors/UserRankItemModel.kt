/*
 * Groups rank entries with a total count and one current entry, and both entries start as null.
 */
package com.dalvedor.module.sdk.net.apis.wzVisitors

import com.dalvedor.module.sdk.domain.entity.BaseEntity

/**
 *  用户排名列表
 * */
class UserRankItemModel : BaseEntity() {
    var totalCount: Int = 0
    var rankItems: List<RankItem>? = null
    var currentItem: RankItem? = null
}
