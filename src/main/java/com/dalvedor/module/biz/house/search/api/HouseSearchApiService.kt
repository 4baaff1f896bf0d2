/*
 * Holds one lazily created HouseSearchApi, which ApiManager supplies with Session.SyncServer the
 * first time houseSearchApi is read; instance shares a single service object.
 */
package com.dalvedor.module.biz.house.search.api

import com.dalvedor.module.sdk.app.district.api.HouseSearchApi
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.setting.Session

class HouseSearchApiService {

    companion object{
        val instance by lazy { HouseSearchApiService() }
    }

    val houseSearchApi:HouseSearchApi by lazy {
        ApiManager.getInstance().getApiMenu(Session.SyncServer,HouseSearchApi::class.java)
    }


}
