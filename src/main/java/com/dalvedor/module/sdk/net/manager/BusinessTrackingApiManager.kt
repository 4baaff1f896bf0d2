/*
 * Hands out the BusinessTrackingApi service for Session.ClientServer through a companion property.
 */
package com.dalvedor.module.sdk.net.manager

import com.dalvedor.module.sdk.net.apis.businessTracking.BusinessTrackingApi
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.setting.Session

class BusinessTrackingApiManager {
    companion object {
        /**
         * The getter asks ApiManager on every read, and this class stores no instance of its own.
         */
        val businessTrackingApi: BusinessTrackingApi
            get() = ApiManager.getInstance().getApiMenu(Session.ClientServer ,BusinessTrackingApi::class.java)
    }
}
