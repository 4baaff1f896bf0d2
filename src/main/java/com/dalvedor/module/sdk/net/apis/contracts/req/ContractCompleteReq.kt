/*
 * Carries filter and paging values for a request, filtering by houseType; every field except
 * userType and dateType can be changed after construction, and pageIndex starts at 1.
 */
package com.dalvedor.module.sdk.net.apis.contracts.req

import java.util.Date

data class ContractCompleteReq(
    var pkCompanyDepartment: String? = null,
    var pkUser: String? = null,
    var houseType: Int = -1,
    var signStatus: Int = -100,
    var startTime: Date? = null,
    var endTime: Date? = null,
    var keyword: String? = null,
    var pageIndex: Int = 1,
    val userType: Int = 0,
    val dateType: Int = 1,
)
