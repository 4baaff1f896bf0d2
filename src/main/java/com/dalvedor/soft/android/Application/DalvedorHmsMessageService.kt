/*
 * Saves each new non-empty HMS push token as the push client ID, prefixed with "HUAWEI-". A null
 * or empty token leaves the stored ID unchanged.
 */
package com.dalvedor.soft.android.Application

import android.text.TextUtils
import com.dalvedor.module.sdk.utils.SharePrefManager
import com.huawei.hms.push.HmsMessageService

class DalvedorHmsMessageService : HmsMessageService(){

    override fun onNewToken(token: String?) {
        super.onNewToken(token)

        if(!TextUtils.isEmpty(token)){
            SharePrefManager.setPushClientID("HUAWEI-$token")
        }
    }

}
