/*
 * Hands out the HouseClientApi service for Session.ClientServer through a companion property,
 * asking ApiManager afresh on each read.
 */
package com.dalvedor.module.sdk.net.manager

import com.dalvedor.module.sdk.net.apis.house.HouseClientApi
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.setting.Session

class HouseApiManager {
    companion object {
        val houseClientApi: HouseClientApi
            get() = ApiManager.getInstance().getApiMenu(Session.ClientServer ,HouseClientApi::class.java)
    }
}
