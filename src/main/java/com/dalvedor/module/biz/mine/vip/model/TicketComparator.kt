/*
 * Sorts tickets for display by their status field only. For example, statuses [-1, 0, 2, 1] sort
 * to [0, 2, 1, -1].
 */
package com.dalvedor.module.biz.mine.vip.model

import com.dalvedor.module.sdk.domain.model.VipCenterTicketModel

/**
 * 0是未领取状态，应该放到最前面，其他根据status降序排列
 */
class TicketComparator : Comparator<VipCenterTicketModel>{
    override fun compare(o1: VipCenterTicketModel, o2: VipCenterTicketModel): Int {
        return if (o1.status == 0 && o2.status != 0) {
            -1
        } else if (o1.status != 0 && o2.status == 0) {
            1
        } else if (o1.status == 0 && o2.status == 0) {
            0
        } else if (o1.status < o2.status) {
            1
        } else if (o1.status > o2.status) {
            -1
        } else {
            0
        }
    }

}
