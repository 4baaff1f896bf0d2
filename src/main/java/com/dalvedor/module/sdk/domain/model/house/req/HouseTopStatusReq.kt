package com.dalvedor.module.sdk.domain.model.house.req

/**
 * Description: 置顶 取消置顶房屋
 *
 */
data class HouseTopStatusReq(
        val topStatus :Int,
        val houseType :Int,
        val pkHouseDeals :List<String>
)
