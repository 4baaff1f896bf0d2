/*
 * Builds the HouseListApi client for the session's SyncServer through the shared ApiManager
 * instance, anew on each call.
 */
package com.dalvedor.module.biz.house.list

import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.setting.Session

class ApiHolder {
    companion object {

        fun houseApi(): HouseListApi {
            return ApiManager.getInstance()
                .getApiMenu(Session.SyncServer, HouseListApi::class.java)
        }
    }
}
