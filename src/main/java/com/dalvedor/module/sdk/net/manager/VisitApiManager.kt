/*
 * Hands out the VisitClientApi service for Session.ClientServer through a companion property that
 * asks ApiManager on each read.
 */
package com.dalvedor.module.sdk.net.manager

import com.dalvedor.module.sdk.net.apis.visit.VisitClientApi
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.setting.Session

class VisitApiManager {
    companion object {
        val visitApi: VisitClientApi
            get() = ApiManager.getInstance().getApiMenu(Session.ClientServer ,VisitClientApi::class.java)
    }
}
