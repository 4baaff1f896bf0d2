/*
 * Has the same shape as ContractCompleteReq but filters by contractType instead of houseType;
 * userType and dateType are fixed once the object is built.
 */
package com.dalvedor.module.sdk.net.apis.contracts.req

import java.util.Date

data class ContractOtherReq(
    var pkCompanyDepartment: String? = null,
    var pkUser: String? = null,
    var contractType: Int = -1,
    var signStatus: Int = -100,
    var startTime: Date? = null,
    var endTime: Date? = null,
    var keyword: String? = null,
    var pageIndex: Int = 1,
    val userType: Int = 0,
    val dateType: Int = 1,
)
