/*
 * Each call to demandApi asks ApiManager for a DemandApi built against Session.SyncServer, so
 * callers need no instance.
 */
package com.dalvedor.module.biz.demand.demandcollect.api

import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.setting.Session

class ApiDemandHolder {

    companion object {

        fun demandApi(): DemandApi = ApiManager.getInstance().getApiMenu(
            Session.SyncServer,
            DemandApi::class.java
        )

    }

}
