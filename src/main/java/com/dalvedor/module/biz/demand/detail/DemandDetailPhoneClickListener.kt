/*
 * When a phone number is clicked, this listener calls AliveService.startService with the demand
 * detail activity.
 */
package com.dalvedor.module.biz.demand.detail

import com.dalvedor.module.sdk.alive.AliveService
import com.dalvedor.module.sdk.utils.PhoneUtils

/**
 * 手机号码点击监听
 */
class DemandDetailPhoneClickListener(
    private val activity: DemandDetailActivity
) : PhoneUtils.OnClickPhoneListener {
    override fun onClickPhone() {
        AliveService.startService(activity)
    }

}
