/*
 * Copies launch-intent extras onto a DemandDetailActivity's fields when ARouter calls inject with
 * that activity. It first fetches ARouter's SerializationService, then reads houseType, the two
 * primary keys, canEdit and duration in turn.
 */
package com.dalvedor.module.biz.demand.detail

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `DemandDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        // Passing any object other than a DemandDetailActivity makes this cast throw
        // ClassCastException.
        val substitute = `object` as DemandDetailActivity
        // Extras fall back to the field's current value when the key is absent.
        substitute.houseType =
            substitute.intent.getIntExtra("houseType", substitute.houseType)
        // A string extra that is absent or stored as null keeps the field's existing value.
        substitute.pkCompanyDemand = substitute.intent.getStringExtra("pkCompanyDemand") ?: substitute.pkCompanyDemand
        substitute.pkHouseDemand = substitute.intent.getStringExtra("pkHouseDemand") ?: substitute.pkHouseDemand
        substitute.canEdit =
            substitute.intent.getBooleanExtra("canEdit", substitute.canEdit)
        substitute.duration = substitute.intent.getBooleanExtra("duration", substitute.duration)
    }
}
