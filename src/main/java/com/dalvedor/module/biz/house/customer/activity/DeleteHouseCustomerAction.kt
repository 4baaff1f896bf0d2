/*
 * Deletes a house customer by building a request from its customer key, its house key and the
 * activity's house type, then handing that request to the activity's view model.
 */
package com.dalvedor.module.biz.house.customer.activity

import com.dalvedor.module.sdk.domain.model.house.HouseCustomer
import com.dalvedor.module.sdk.net.apis.house.req.HouseCustomerReq

class DeleteHouseCustomerAction(
    private val item: HouseCustomer,
    private val activity: CustomerInfoActivity
) :
    () -> Unit {
    override fun invoke() {
        val houseCustomerReq =
            HouseCustomerReq(item.pkHouseCustomer, item.pkHouse, activity.houseType)
        activity.mViewModel.deleteHouseCustomer(houseCustomerReq)
    }
}
