/*
 * Holds the contract list filter choices, where -1 means no filter on that field, and can restore
 * those defaults.
 */
package com.dalvedor.module.biz.mine.contract.activity.list

data class ContractFilterModel(
    var houseType: Int = -1, // 0 出售，1出租
    var role: Int = -1, // 1甲方，2乙方，3AB,4非物业委托方，5物业委托方
    var status: Int = -1, // 0 签约中，1 待换证，2 已签约
    var brokerage: Int = -1, // 0已收，1已付，2 待收，3待付
    var reminderStartDate:String="",
    var reminderEndDate:String="",
    var isRecentRemind: Int = 0, // 0 全部；1 近期提醒
    var signType: Int = -1, // 2转委托
) {
    /**
     * Resets the numeric filters to their defaults; the reminder date strings are left as they
     * are.
     */
    fun reset() {
        houseType = -1
        role = -1
        status = -1
        brokerage = -1
        isRecentRemind = 0
        signType = -1
    }
}
