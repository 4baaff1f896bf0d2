/*
 * Carries house-customer matching results: a result code, a no-match reason, and the matched
 * entries.
 */
package com.dalvedor.module.sdk.net.apis.house.res

import com.dalvedor.module.sdk.domain.model.house.HouseCustomer

data class HouseCustomerRes(
        var resultCode: Int, //原因结果
        var reason: String, //未匹配到原因
        var houseCustomers: ArrayList<HouseCustomer>, // 匹配信息列表

)
