/*
 * Holds one page of house correction records plus paging totals.
 */
package com.dalvedor.module.sdk.net.apis.house.res

data class HouseCorrectionListRes(
        val page: Int,
        val pageSize: Int,
        val total: Int,
        val pageData: List<HouseCorrectionRes>
)
