/*
 * Pairs the Douyin and Kwai statistics returned by popularizeDetail.
 */
package com.dalvedor.module.biz.house.douyin

import com.dalvedor.module.sdk.domain.entity.BaseEntity

class PopularizeDetailResponse:BaseEntity() {
    val douyin=PopularizeDataResponse()
    val kwai=PopularizeDataResponse()
}
