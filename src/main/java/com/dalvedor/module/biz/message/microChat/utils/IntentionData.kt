/*
 * Converts a visitor into a pre-filled customer demand. It fetches the visitor's intention data
 * for a house type, copies the visitor's contact details and the first price, area and room
 * intention into a new DemandEditEntity, and then opens the add-or-update demand screen. A
 * response that is not ok shows its message together with its code, and a request error shows a
 * network-error toast.
 */
package com.dalvedor.module.biz.message.microChat.utils

import android.app.Activity

import com.dalvedor.module.sdk.app.Constants
import com.dalvedor.module.sdk.domain.model.DemandEditEntity
import com.dalvedor.module.sdk.net.apis.wzVisitors.WZVisitorDynaDetailBean
import com.dalvedor.module.sdk.net.apis.wzVisitors.WZVisitors
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.router.Launcher
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module_common.utils.showMsg
import com.dalvedor.module_common.utils.toast

object IntentionData {
    fun getIntentionData(
        activity: Activity,
        houseType: Int,
        visitorInfo: WZVisitorDynaDetailBean
    ) {
        ApiManager.getInstance().getApiMenu(
            Constants.WEB_API_SERVER, WZVisitors::class.java
        ).getIntentionData(Session.getPKCompany(),visitorInfo.PKDalvedorUser.toString(), houseType)
            .compose(RxKtSchedulers.transform("asd"))
            .doOnNext { bean ->
                if (bean.isOk) {
                    val demandEditEntity = DemandEditEntity()
                    demandEditEntity.houseType=houseType
                    demandEditEntity.demandCustomerData.cellphone=visitorInfo.Cellphone
                    demandEditEntity.demandCustomerData.customerName = visitorInfo.NickName
                    // The customer record's pkDalvedorUser is left blank. The visitor id goes only on
                    // companyDemandData.
                    demandEditEntity.demandCustomerData.pkDalvedorUser=""
                    demandEditEntity.companyDemandData.PKDalvedorUser=visitorInfo.PKDalvedorUser.toString()
                    // The description is fixed text that tags the customer record as converted
                    // from a visitor.
                    demandEditEntity.demandCustomerData.description = "该客源由访客转入"
                    val data = bean.data
                    if (data != null) {
                        // Only the first entry of each intention list is used. An empty list
                        // leaves the entity's default value for that field.
                        if (data.priceIntention.isNotEmpty()) {
                            demandEditEntity.houseDemandData.minPrice=data.priceIntention[0].minValue.toDouble()
                            demandEditEntity.houseDemandData.maxPrice=data.priceIntention[0].maxValue.toDouble().let {
                                // Any maximum above 9.9999999E8 is stored as 0.0 instead of the
                                // received value. The same rule applies to the maximum area.
                                if (it > 9.9999999E8) 0.0 else it
                            }
                        }
                        if (data.areaIntention.isNotEmpty()) {
                            demandEditEntity.houseDemandData.minArea=data.areaIntention[0].minValue.toDouble()
                            demandEditEntity.houseDemandData.maxArea=data.areaIntention[0].maxValue.toDouble().let {
                                if (it > 9.9999999E8) 0.0 else it
                            }
                        }
                        if (data.roomHallIntention.isNotEmpty()) {
                            // Room count takes the maxValue of the first room-hall intention,
                            // converted to Int.
                            demandEditEntity.houseDemandData.roomCount=data.roomHallIntention[0].maxValue.toInt()
                        }
                    }
                    // The screen opens only on an ok response, even when the data is null. In that
                    // case only the visitor details are filled in.
                    Launcher.enterAddOrUpdateDemandActivity(demandEditEntity,1)
                } else {
                    bean.msg.showMsg(bean.code)
                }
            }
            .doOnError { "网络异常".toast() }
            .subscribe(RxKtSchedulers.getObservable())
    }
}
