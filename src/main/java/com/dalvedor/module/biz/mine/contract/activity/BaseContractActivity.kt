/*
 * Base for contract screens that shares the ContractDetailManager singleton and posts events on
 * the default EventBus.
 */
package com.dalvedor.module.biz.mine.contract.activity

import com.dalvedor.module.biz.mine.contract.ContractDetailManager
import com.dalvedor.module.sdk.app.BaseLoadingActivity
import org.greenrobot.eventbus.EventBus

abstract class BaseContractActivity : BaseLoadingActivity() {

    val eventBus: EventBus = EventBus.getDefault()

    @JvmField
    val manager = ContractDetailManager

    fun getManager() = manager

    fun post(event: Any) {
        eventBus.post(event)
    }

    /**
     * Posts before finishing, so subscribers receive the event while this activity is still alive.
     */
    fun postFinish(event: Any) {
        post(event)
        finish()
    }
}
