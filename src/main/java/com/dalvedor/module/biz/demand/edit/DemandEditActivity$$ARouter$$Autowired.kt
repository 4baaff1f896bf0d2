/*
 * Copies intent extras into the matching fields of a DemandEditActivity, using the extra key named
 * after each field. Parcelable extras keep the field's current value when the extra is absent, and
 * primitive extras fall back to it.
 */
package com.dalvedor.module.biz.demand.edit

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `DemandEditActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws if inject is handed any other activity type.
        val substitute = target as DemandEditActivity
        // Extras fall back to the field's current value, so defaults set in the activity survive
        // a missing extra.
        substitute.enterType = substitute.intent.getIntExtra("enterType", substitute.enterType);
        // A missing extra yields null here, which the elvis operator replaces with the activity's
        // existing value.
        substitute.demandEditEntity = substitute.intent.getParcelableExtra("demandEditEntity") ?: substitute.demandEditEntity
        substitute.relatedInfo = substitute.intent.getParcelableExtra("relatedInfo") ?: substitute.relatedInfo
        substitute.isShowPrivateData = substitute.intent.getBooleanExtra("isShowPrivateData", substitute.isShowPrivateData)
        substitute.isShowSecretComment = substitute.intent.getBooleanExtra("isShowSecretComment", substitute.isShowSecretComment)
        substitute.isEncodePhone = substitute.intent.getBooleanExtra("isEncodePhone", substitute.isEncodePhone)
        substitute.openSystemContact = substitute.intent.getBooleanExtra("openSystemContact", substitute.openSystemContact)
    }
}
