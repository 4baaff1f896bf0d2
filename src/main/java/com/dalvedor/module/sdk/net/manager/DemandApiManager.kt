/*
 * Hands out the DemandClientApi service for Session.ClientServer through a companion property,
 * asking ApiManager afresh on each read.
 */
package com.dalvedor.module.sdk.net.manager

import com.dalvedor.module.sdk.net.apis.demand.DemandClientApi
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.setting.Session

class DemandApiManager {
    companion object {
        val demandClientApi: DemandClientApi
            get() = ApiManager.getInstance().getApiMenu(Session.ClientServer ,DemandClientApi::class.java)
    }
}
