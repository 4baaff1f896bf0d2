/*
 * Dispatches a menu choice for one customer by index: 0 edits, 1 deletes and 2 sets it as the
 * default contact on the activity. Any other index is ignored.
 */
package com.dalvedor.module.biz.house.customer.activity

import com.dalvedor.module.sdk.domain.model.house.HouseCustomer

class InitEventItemAction(private val activity: CustomerInfoActivity, private val item: HouseCustomer) :
    (Int) -> Unit {
    override fun invoke(index: Int) {
        when (index) {
            0 -> {
                activity.edit(item)//编辑客户
            }

            1 -> {
                activity.delete(item)//删除客户
            }

            2 -> {
                activity.setDefault(item)//设为默认联系人
            }
        }
    }
}
