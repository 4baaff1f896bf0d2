/*
 * Holds the values for sending a deal report as mutable fields with defaults, so an instance can
 * be created empty and filled in step by step.
 */
package com.dalvedor.module.sdk.domain.model.message

import com.dalvedor.module.sdk.domain.entity.BaseEntity

data class SendDealReportEntity(
    var pkContract: String = "",
    var pkCompany: String = "",
    var PKUser: String = "",
    var pkHouse: String = "",
    var houseType: Int = 0,
    var sendScope: Int = 0,
    var amount: String = "",
    var templateID: Int = 1, // 默认模版id
    var userName: String = "",
    var departmentName: String = "",
    var communityName: String = ""
) : BaseEntity() {

    // String fields are shown in single quotes
    override fun toString(): String {
        // Lists all eleven properties in declaration order, so any new property must be added here
        // by hand to appear in the output.
        return "SendDealReportEntity(pkContract='$pkContract', pkCompany='$pkCompany', PKUser='$PKUser', " +
                "pkHouse='$pkHouse', houseType=$houseType, sendScope=$sendScope, amount='$amount', " +
                "templateID=$templateID, userName='$userName', departmentName='$departmentName', " +
                "communityName='$communityName')"
    }
}
