/*
 * Copies the launch intent's extras into ContractEditActivity's fields, using each field's current
 * value as the fallback when an int or boolean extra is absent. The contractEntity extra has no
 * fallback, and a missing one makes the non-null assertion throw.
 */
package com.dalvedor.module.biz.mine.contract.edit

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.dalvedor.module.sdk.domain.model.ContractEntity

/**
 * 自动生成类：用于参数回填
 */
class `ContractEditActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any?) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = `object` as ContractEditActivity
        substitute.enterType = substitute.intent.getIntExtra(
            "enterType",
            substitute.enterType
        )
        substitute.contractEntity = substitute.intent.getParcelableExtra<ContractEntity>(
            "contractEntity"
        )!!
        substitute.canSee = substitute.intent.getIntExtra("canSee", substitute.canSee)
        substitute.canSeeCustom =
            substitute.intent.getIntExtra("canSeeCustom", substitute.canSeeCustom)
        substitute.isElectronic = substitute.intent.getBooleanExtra(
            "isElectronic",
            substitute.isElectronic
        )
    }
}
