/*
 * Holds the paging and filter values posted as the body of ContractApi.getContractList; most
 * numeric filters start at -1.
 */
package com.dalvedor.module.sdk.net.apis.contracts

import com.dalvedor.module.sdk.setting.Session
import java.util.Date

class ContractListQueryModel {
    /**
     * Read from Session once when the object is built, so a reused query keeps the user who was
     * current then.
     */
    var pKRealUser: String = Session.getPKUser()
    /**
     * Paging is one-based, so a new query asks for the first page.
     */
    var pageIndex = 1

    /**
     * 默认 -1
     */
    var houseType = -1

    var keyword: String? = null

    /**
     * 1：新房 2：二手房 3： 租赁
     */
    var role = -1

    /**
     * 默认 -1 全部，1-待流程，2草稿，3审批中，4已签约，5审批驳回 6.解除
     */
    var status = -1
    var reminderStartDate = ""
    var reminderEndDate = ""

    /**
     * '0：全部，1：已绑定，2：未绑定'
     */
    var brokerageStatus = -1
    var pKUser: String? = null
    var startTime: Date? = null
    var endTime: Date? = null
    var pKCompanyDepartment: String? = null

    /**
     * '0：全部，1：电子签章，2：纸质合同，3：上传合同'
     */
    var signType: Int = -1

    /**'
     * 即将到期： 1:租客 2:业主  都缺失，都不提醒 -1
     */
    var isRecentRemind:Int = 0
}
